// Stand-in: the shrunk build's name for kotlin.jvm.internal.Intrinsics; each call hands on to it.
package g3;

import kotlin.jvm.internal.Intrinsics;

public final class g {
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
