/*
 * Callback contract that asks an implementer to schedule a flush, passing an int reason.
 */
package unnamed;

public interface EventListener2 {

    void scheduleFlush(int reason);
}
