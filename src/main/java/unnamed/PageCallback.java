/*
 * Declares no methods; it exists only as a type that other code can accept or check for.
 */
package unnamed;

public interface PageCallback {
}
