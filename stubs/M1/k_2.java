// Stand-in: the shrunk build's name for a part of material's shape drawing that app/shape/ShapePathBuilder
// (not called by the app) touches; only those members, as plain fields and no-op methods.
package M1;

public class k_2 {
    public a.a_2 a;
    public a.a_2 b;
    public a.a_2 c;
    public a.a_2 d;
    public c_2 e;
    public c_2 f;
    public c_2 g;
    public c_2 h_2;
    public Object i;
    public Object j;
    public Object k;
    public Object l;
}
