/*
 * Contract for dispatching a named event with JSON data, and for flushing.
 */
package unnamed;

import org.json.JSONObject;

public interface EventSink {

    void dispatchEvent(String eventName, JSONObject data);

    void flush();
}
