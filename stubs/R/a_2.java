// Stand-in: a class of the shrunk build with no public equivalent, which the app does not call;
// only the members that the app's files touch, doing nothing.
package R;

public class a_2 {
    public long e;
    public long f;
    public long g;
    public int i;
    public float h;
    public float d_2;

    public float a(long time) {
        return 0;
    }
}
