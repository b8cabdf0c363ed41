/*
 * Immutable event carrying one int status fixed at construction; no range is checked.
 */
package unnamed;

public class StatusEvent {
    public final int status;

    public StatusEvent(int status) {
        this.status = status;
    }
}
