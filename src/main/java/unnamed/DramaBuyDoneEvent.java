/*
 * Event type with no fields; only its type carries meaning to receivers.
 */
package unnamed;

public class DramaBuyDoneEvent {
}
