/*
 * Adds nothing to Callback5; it gives payment callbacks their own type, the one PayManager stores.
 */
package unnamed;

public interface PayCallback extends Callback5 {
}
