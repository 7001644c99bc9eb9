// Stand-in: a class of the shrunk build with no public equivalent, which the app does not call;
// only the members that the app's files touch, doing nothing.
package t0;

public class s_2 {
    public int A;
    public android.animation.ValueAnimator z;
}
