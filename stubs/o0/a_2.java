// Stand-in: a class of the shrunk build that merged a string-concatenation helper (i) with a
// measurement-library getter (g, used only by app/tasks/DispatchRunnable, which the app does not call).
package o0;

public final class a_2 {
    public static String i(String text, int number) {
        return text + number;
    }

    public static i1.c1_2 g(i1.n0_2 host) {
        return new i1.c1_2();
    }
}
