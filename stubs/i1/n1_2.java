// Stand-in: the shrunk build's name for a class of Google's measurement library, which the app
// neither ships nor calls; only the members that app/tasks/DispatchRunnable and
// WifiStateReceiver touch, doing nothing.
package i1;

public class n1_2 extends Component {
    public boolean q;
    public r1 s;

    public Store i() {
        return new Store();
    }

    public J0 l() {
        return new J0();
    }

    public static class Store {
        public final Flag G = new Flag();
    }

    public static class Flag {
        public void a(boolean value) {
        }
    }
}
