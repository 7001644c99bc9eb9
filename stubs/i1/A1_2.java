// Stand-in: the shrunk build's name for a class of Google's measurement library, which the app
// neither ships nor calls; only the members that app/tasks/DispatchRunnable and
// WifiStateReceiver touch, doing nothing.
package i1;

public class A1_2 extends Component {
    public d0_2 x;
    public h p;
    public g0_2 n;
    public m1_2 v;
    public N1_2 s;
    public T_2 u;
    public v1_2 r;
    public X_2 q;
    public int E;
    public int F;
    public boolean z;

    public d T() {
        return new d();
    }

    public static void v(Object component) {
    }

    public void H() {
    }
}
