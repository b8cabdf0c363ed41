/*
 * Immutable event that carries a single int code.
 */
package unnamed;

public class IntEvent {
    public final int code;

    public IntEvent(int code) {
        this.code = code;
    }
}
