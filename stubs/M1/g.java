// Stand-in: the shrunk build's name for a part of material's shape drawing that app/shape/ShapePathBuilder
// (not called by the app) touches; only those members, as plain fields and no-op methods.
package M1;

public class g {
    public java.util.BitSet q = new java.util.BitSet();
    public Object[] o = new Object[4];
    public Object[] p = new Object[4];
}
