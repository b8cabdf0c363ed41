/*
 * Declares a predicate over a string and a JSON object.
 */
package unnamed;

import org.json.JSONObject;

public interface AdModel {
    boolean filter(String str, JSONObject jSONObject);
}
