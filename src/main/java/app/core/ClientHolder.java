/*
 * Holds one shared INSTANCE, created when the class loads from a SizedCache built with 4 and the
 * main thread's Looper.
 */
package app.core;

import android.os.Looper;

import cache.SizedCache;

public final class ClientHolder {
    public static final ClientHolder INSTANCE;
    public final SizedCache client;
    static {
        SizedCache client = new SizedCache(4);
        Looper mainLooper = Looper.getMainLooper();
        INSTANCE = new ClientHolder(client, mainLooper);
    }
    public ClientHolder(SizedCache client, Looper looper) {
        super();
        this.client = client;
    }
}
