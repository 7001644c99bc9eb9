/*
 * Optional that holds a value: isPresent returns true unconditionally and get returns the stored
 * value.
 */
package app.util;

public final class Present extends Optional {

    public final Object value;

    public Present(Object value) {
        this.value = value;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof Present) {
            Present other = (Present) object;
            // Calls value.equals, so value must be non-null; two Present instances are equal when
            // their values are equal.
            return value.equals(other.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1502476572 + value.hashCode();
    }

    @Override
    public String toString() {
        return "Optional.of(" + value + ")";
    }

}
