// Stand-in: the shrunk build's name for an equality helper; it hands on to java.util.Objects.
package common;

import java.util.Objects;

public final class ObjectUtil {
    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
