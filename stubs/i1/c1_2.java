// Stand-in: the shrunk build's name for a class of Google's measurement library, which the app
// neither ships nor calls; only the members that app/tasks/DispatchRunnable and
// WifiStateReceiver touch, doing nothing.
package i1;

public class c1_2 extends Component {
    public boolean A() {
        return false;
    }

    public c1_2 j() {
        return this;
    }

    public int o0() {
        return 0;
    }

    public E1 D(boolean flag) {
        return new E1();
    }

    public void t(Runnable task) {
    }
}
