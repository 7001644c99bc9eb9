// Stand-in: a class of the shrunk build that merged kotlin.ResultKt (T is throwOnFailure) with a corner
// shape of material's shape drawing (l, used only by app/shape/ShapePathBuilder, a no-op here).
package a;

import kotlin.ResultKt;

public class a_2 {
    public static void T(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public void l(M1.u_2 path, float interpolation, float size) {
    }
}
