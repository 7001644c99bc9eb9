// Stand-in: the shrunk build's name for a class of Google's measurement library, which the app
// neither ships nor calls; only the members that app/tasks/DispatchRunnable and
// WifiStateReceiver touch, doing nothing.
package i1;

public class w_2 {
    public static final E_2 H0 = new E_2();
    public static final E_2 O0 = new E_2();
    public static final E_2 c1 = new E_2();
    public static final E_2 h0 = new E_2();
}
