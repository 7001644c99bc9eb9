/*
 * Minimal untyped supplier contract: get returns an object, with no caching implied.
 */
package app.util;

public interface Supplier {

    Object get();

}
