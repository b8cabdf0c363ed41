/*
 * Declares no methods; it exists as a type to pass or implement.
 */
package unnamed;

public interface SdkListener {
}
