/*
 * Mutable holder of one JSONObject payload, which starts null; the setter stores the reference
 * passed, without copying.
 */
package unnamed;

import org.json.JSONObject;

public class ShowParams {
    private JSONObject payload;

    public JSONObject getPayload() {
        return payload;
    }

    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }
}
