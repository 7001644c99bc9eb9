// Stand-in: the shrunk build's name for kotlin.Unit (a is Unit.INSTANCE).
package U2;

import kotlin.Unit;

public final class l_2 {
    public static final Unit a = Unit.INSTANCE;
}
