/*
 * Immutable message pairing an int code with an arbitrary data payload.
 */
package unnamed;

public class EventMessage {
    public final int what;
    public final Object data;

    public EventMessage(int what, Object data) {
        this.what = what;
        this.data = data;
    }
}
