// Stand-in: the shrunk build's name for a corner shape of material's shape drawing (l, used only by
// app/shape/ShapePathBuilder, a no-op here).
package a;

public class a_2 {
    public void l(M1.u_2 path, float interpolation, float size) {
    }
}
