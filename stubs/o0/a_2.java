// Stand-in: the shrunk build's name for a measurement-library getter (g, used only by
// app/tasks/DispatchRunnable, which the app does not call).
package o0;

public final class a_2 {
    public static i1.c1_2 g(i1.n0_2 host) {
        return new i1.c1_2();
    }
}
