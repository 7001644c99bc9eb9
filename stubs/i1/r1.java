// Stand-in: the shrunk build's name for a class of Google's measurement library, which the app
// neither ships nor calls; only the members that app/tasks/DispatchRunnable and
// WifiStateReceiver touch, doing nothing.
package i1;

public class r1 {
    public final Counter c = new Counter();

    public void a(boolean first, boolean second, long timestamp) {
    }

    public static class Counter {
        public void a() {
        }
    }
}
