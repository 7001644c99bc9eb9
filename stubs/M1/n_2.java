// Stand-in: the shrunk build's name for a part of material's shape drawing that app/shape/ShapePathBuilder
// (not called by the app) touches; only those members, as plain fields and no-op methods.
package M1;

public class n_2 {
    public n_2(java.util.List operations, android.graphics.Matrix matrix) {
    }
}
