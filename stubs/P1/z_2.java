// Stand-in: a class of the shrunk build with no public equivalent, which the app does not call;
// only the members that the app's files touch, doing nothing.
package P1;

public class z_2 implements Runnable {
    public Object o;

    public z_2(int kind) {
    }

    @Override
    public void run() {
    }
}
