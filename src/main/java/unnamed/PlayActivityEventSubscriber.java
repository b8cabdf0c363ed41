/*
 * Holds no state and defines no behaviour, so an instance carries meaning only through its class.
 */
package unnamed;

public class PlayActivityEventSubscriber {
}
