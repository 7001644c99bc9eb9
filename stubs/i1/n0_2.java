// Stand-in: the shrunk build's name for a class of Google's measurement library, which the app
// neither ships nor calls; only the members that app/tasks/DispatchRunnable and
// WifiStateReceiver touch, doing nothing.
package i1;

public class n0_2 extends Component {
    public P_2 v;
    public d t;
    public k0_2 w;
    public L1_2 y;
    public J0 C;
    public Object A;

    public static void i(Object component) {
    }

    public static void d(Object component) {
    }

    public static void e(Object component) {
    }
}
