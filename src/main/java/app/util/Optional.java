package app.util;

/**
 * A value that may be absent; Present holds one.
 */
public abstract class Optional {
    /**
     * get returns an Object; read it only when isPresent is true.
     */
    public abstract boolean isPresent();

    public abstract Object get();
}
