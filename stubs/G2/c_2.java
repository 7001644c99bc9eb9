// Stand-in: a class of the shrunk build with no public equivalent, which the app does not call;
// only the members that the app's files touch, doing nothing.
package G2;

public class c_2 {
    public Object o;
}
