/*
 * Computes a value once from delegate and caches it; double-checked locking lets concurrent
 * callers share a single computation.
 */
package app.util;

import java.util.Objects;

public final class ThreadSafeMemoizer implements Supplier {
    public volatile Supplier delegate;
    public volatile boolean initialized;
    public Object value;

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    Supplier supplier = delegate;
                    Objects.requireNonNull(supplier);
                    Object result = supplier.get();
                    value = result;
                    initialized = true;
                    // Cleared after computing so that toString can tell the value exists; if
                    // supplier.get throws, nothing is cleared and the next call retries.
                    delegate = null;
                    return result;
                }
            }
        }
        return value;
    }

    @Override
    public String toString() {
        Object supplier = delegate;
        if (supplier == null) {
            supplier = "<supplier that returned " + value + ">";
        }
        return "Suppliers.memoize(" + supplier + ")";
    }
}
