// Stand-in: the shrunk build's name for a private map of androidx.core's ViewCompat, read only to load
// that class.
package O;

public class L_2 {
    public static final java.util.WeakHashMap a = new java.util.WeakHashMap();
}
