// Stand-in: the shrunk build's name for a class of Google's measurement library, which the app
// neither ships nor calls; only the members that app/tasks/DispatchRunnable and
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
