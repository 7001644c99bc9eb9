// Stand-in: a class of the shrunk build with no public equivalent, which the app does not call;
// only the members that the app's files touch, doing nothing.
package T0;

public class j_2 {
    public S0.a_2 b;

    public void h() {
    }
}
