// Stand-in: a class of the shrunk build with no public equivalent, which the app does not call;
// only the members that the app's files touch, doing nothing.
package S0;

public class a_2 {
    public void i(String reason) {
    }
}
