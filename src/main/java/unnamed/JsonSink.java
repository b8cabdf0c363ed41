/*
 * Contract for issuing a request with a JSON body.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonSink {

    void requestJson(JSONObject body);
}
