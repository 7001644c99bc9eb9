// Stand-in: a name the shrunk build gives a cache of Google's API client, which app/core/ClientHolder
// only builds and stores.
package cache;

public class SizedCache {
    public final int size;

    public SizedCache(int size) {
        this.size = size;
    }
}
