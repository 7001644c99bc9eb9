// Stand-in: the shrunk build's name for kotlin.text.StringsKt (r0 is trim).
package n3;

import kotlin.text.StringsKt;

public final class l_2 {
    public static CharSequence r0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
