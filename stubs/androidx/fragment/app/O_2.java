// Stand-in: a class of the shrunk build with no public equivalent, which the app does not call;
// only the members that the app's files touch, doing nothing.
package androidx.fragment.app;

public class O_2 {
    public void z(boolean now) {
    }
}
