/*
 * Sends a JSON object through the request builder inherited from EventReporter3, to the URL getUrl
 * derives from getFunName, with method code 1 and the given success and error listeners, and
 * dispatches it with sendPlain.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class SensorUploadTask extends EventReporter3 {

    public SensorUploadTask(Context context) {
        super(context);
    }

    public void sendSensorData(JSONObject data, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        requestBuilder()
                .setUrl(getUrl(getFunName()))
                .setParams(data)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .sendPlain();
    }
}
