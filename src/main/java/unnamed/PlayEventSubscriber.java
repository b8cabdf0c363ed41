/*
 * A plain holder pairing an integer type with a message, with public fields and no logic.
 */
package unnamed;

public class PlayEventSubscriber {
    public int type;
    public String message;
}
