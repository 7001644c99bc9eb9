// Stand-in: the shrunk build's name for a class of Google's measurement library, which the app
// neither ships nor calls; only the members that app/tasks/DispatchRunnable and
// WifiStateReceiver touch, doing nothing.
package i1;

public class g1_2 implements Runnable {
    public g1_2(c1_2 client, E1 snapshot, int kind) {
    }

    @Override
    public void run() {
    }
}
