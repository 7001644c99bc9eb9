/*
 * Supplier that returns, on every get, the same object it was built with, and compares and hashes
 * by that value.
 */
package app.util;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public final class SupplierOfInstance implements Supplier, Serializable {

    public final Object value;

    public SupplierOfInstance(Object value) {
      this.value = value;
    }

    @Override public Object get() {
      return value;
    }

    @Override public boolean equals(Object object) {
      if (object instanceof SupplierOfInstance) {
        SupplierOfInstance that = (SupplierOfInstance) object;
        return Objects.equals(value, that.value);
      }
      return false;
    }

    @Override public int hashCode() {
      // The hash of a one-element array is 31 plus the value's hash, so a null value hashes to 31.
      return Arrays.hashCode(new Object[] {value});
    }

    @Override public String toString() {
      return "Suppliers.ofInstance(" + value + ")";
    }

  }
