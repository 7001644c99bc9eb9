// Stand-in: the shrunk build's name for kotlin.jvm.internal.Ref.ObjectRef (field element is n).
package g3;

public final class n_2 {
    public Object n;
}
