// Stand-in: a class of the shrunk build with no public equivalent, which the app does not call;
// only the members that the app's files touch, doing nothing.
package f;

public class J {
    public android.view.Window.Callback f;

    public android.view.Menu b0() {
        return null;
    }
}
