/*
 * Immutable event carrying one integer status, fixed at construction.
 */
package unnamed;

public class DramaEvent {
    public final int status;

    public DramaEvent(int status) {
        this.status = status;
    }
}
