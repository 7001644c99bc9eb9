// Stand-in: an object of the shrunk build used only as a lock.
package n3;

public final class d {
}
