// Stand-in helper: the members that the measurement stand-ins in this folder share (the app
// neither ships nor calls them); only what app/tasks/DispatchRunnable and
// WifiStateReceiver touch, doing nothing.
package i1;

public class Component {
    public Object n;

    public void k() {
    }

    public void o() {
    }

    public void p() {
    }

    public P_2 f() {
        return new P_2();
    }

    public Component g() {
        return this;
    }

    public Object h() {
        return this;
    }
}
