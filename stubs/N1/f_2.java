// Stand-in: a class of the shrunk build with no public equivalent, which the app does not call;
// only the members that the app's files touch, doing nothing.
package N1;

public class f_2 {
    public boolean c;
    public Object e;
    public int b;

    public void a(int state) {
    }
}
