// Stand-in: a class of the shrunk build with no public equivalent, which the app does not call;
// only the members that the app's files touch, doing nothing.
package m0;

public class r_2 {
    public android.view.ViewGroup m0_3;
}
