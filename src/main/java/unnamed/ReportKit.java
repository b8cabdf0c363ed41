/*
 * Non-instantiable shortcut returning the builder EventReporter7.create gives for an event name.
 */
package unnamed;

public final class ReportKit {

    private ReportKit() {
    }

    public static EventReporter7.EventBuilder create(String eventName) {
        return EventReporter7.create(eventName);
    }
}
