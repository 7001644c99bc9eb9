package app.util;

import java.io.Serializable;

/**
 * Calls the delegate at most once and then returns the cached result, even null.
 */
public final class MemoizedSupplier implements Supplier, Serializable {

    public final Supplier delegate;
    /**
     * Transient, so a deserialized copy starts uninitialized and calls the delegate again.
     */
    public transient volatile boolean initialized;
    // "value" does not need to be volatile; visibility piggy-backs
    // on volatile read of "initialized".
    public transient Object value;

    public MemoizedSupplier(Supplier delegate) {
      this.delegate = delegate;
    }

    @Override public Object get() {
      // A 2-field variant of Double Checked Locking.
      if (!initialized) {
        synchronized (this) {
          if (!initialized) {
            Object t = delegate.get();
            value = t;
            // Written after value. If delegate.get throws, this stays false and the next get
            // retries.
            initialized = true;
            return t;
          }
        }
      }
      return value;
    }

    @Override public String toString() {
      Object delegate = this.delegate;
        if (initialized) {
            String valueStr = String.valueOf(value);
            delegate = "<supplier that returned " + valueStr + ">";
        }
      return "Suppliers.memoize(" + delegate + ")";
    }

  }
