// Stand-in: a class of the shrunk build with no public equivalent, which the app does not call;
// only the members that the app's files touch, doing nothing.
package R;

public class d {
    public boolean A;
    public boolean B;
    public boolean z;
    public a_2 n;
    public android.view.View p;
    public android.widget.ListView D;

    public boolean e() {
        return false;
    }
}
