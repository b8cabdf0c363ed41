/*
 * Immutable event pairing an integer id with a message string, both fixed at construction.
 */
package unnamed;

public class WebMessageEvent {
    public final int eventId;
    public final String message;

    public WebMessageEvent(int eventId, String message) {
        this.eventId = eventId;
        this.message = message;
    }
}
