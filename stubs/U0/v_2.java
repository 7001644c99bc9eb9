// Stand-in: a class of the shrunk build with no public equivalent, which the app does not call;
// only the members that the app's files touch, doing nothing.
package U0;

public class v_2 {
    public static void h(Object value) {
    }
}
