// Stand-in: the shrunk build's name for a class of Google's measurement library, which the app
// neither ships nor calls; only the members that app/tasks/DispatchRunnable and
// WifiStateReceiver touch, doing nothing.
package i1;

public class P_2 {
    public final Channel v = new Channel();
    public final Channel A = new Channel();
    public final Channel s = new Channel();
    public final Channel y = new Channel();
    public final Channel z = new Channel();

    public static class Channel {
        public void a(Object first, Object second, String message) {
        }

        public void b(Object value, String message) {
        }

        public void c(String message) {
        }
    }
}
