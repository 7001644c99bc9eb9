// Stand-in: the shrunk build's name for a part of material's shape drawing that app/shape/ShapePathBuilder
// (not called by the app) touches; only those members, as plain fields and no-op methods.
package M1;

public class c_2 {
    public float a(android.graphics.RectF bounds) {
        return 0;
    }
}
