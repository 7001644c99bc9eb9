// Stand-in: a class of the shrunk build with no public equivalent, which the app does not call;
// only the members that the app's files touch, doing nothing.
package U;

public class e_2 {
    public void n(int state) {
    }

    public boolean f() {
        return false;
    }
}
