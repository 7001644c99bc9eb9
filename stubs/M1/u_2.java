// Stand-in: the shrunk build's name for a part of material's shape drawing that app/shape/ShapePathBuilder
// (not called by the app) touches; only those members, as plain fields and no-op methods.
package M1;

public class u_2 {
    public float a;
    public float b;
    public float c;
    public float e;
    public java.util.List g = new java.util.ArrayList();

    public void a(float angle) {
    }

    public void b(android.graphics.Matrix matrix, android.graphics.Path path) {
    }

    public void c(float x, float y) {
    }

    public void d(float x, float y, float angle) {
    }
}
