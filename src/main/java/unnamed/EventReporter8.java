/*
 * Builds request URLs and posts two kinds of small JSON payloads to a server through
 * JsonApiRequest. getUrl joins a host picked from the server mode in DeviceInfo4, the segment from
 * getFunName and a caller postfix through UrlBuilder.buildTimestampedString. postEvent and
 * postMessage each fill a fresh JSONObject, resolve the URL and send a priority-1 request. Their
 * success and error listeners take no action, so callers get neither a result nor a failure
 * signal. Requests are built from mContext, inherited from BaseApiClient.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter8 extends BaseApiClient {

    /**
     * The context is handed to BaseApiClient; requests below are built from the inherited
     * mContext.
     */
    public EventReporter8(Context context) {
        super(context);
    }

    /**
     * Returns a fixed path segment that getUrl places between the host and the caller's postfix.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{}) ;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1713948058610L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return name;
    }

    /**
     * Server mode 0 selects the first host and every other value selects the second. DeviceInfo4
     * is looked up on each call, so a mode change applies to the next URL built.
     */
    private String getHost2() {
        long startTime = System.currentTimeMillis();
        if (ServiceLocator2.get(DeviceInfo4.class).getServerMode() == 0) {
            String host = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1713948058610L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return host;
        }
        String host = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1713948058610L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return host;
    }

    /**
     * Arguments go in the order host, function segment, postfix; the host lookup runs again on
     * every call.
     */
    @Override
    public String getUrl(String andPostfix) {
        long startTime = System.currentTimeMillis();
        String timestampedString = UrlBuilder.buildTimestampedString(getHost2(), getFunName(), andPostfix);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1713948058610L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return timestampedString;
    }

    /**
     * The json argument is stored as a plain string value, not parsed, so it travels as one nested
     * text field. reportType is first turned into a description by AdStatsReporter.describeType.
     */
    public void postEvent(String json, int reportType) {
        long startTime = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        // If a put fails, the exception is only printed and the request is still sent with
        // whatever fields were added before the failure.
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdStatsReporter.describeType(reportType));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The URL is resolved only after the payload is built, with a fresh host lookup for this
        // request.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((JsonApiRequest) JsonApiRequest.newBuilder(mContext)
                .setPath(url)
                .setParams(jSONObject)
                .setPriority(1).setListener(new Callbacks.SuccessCallback() {
                    // This overload has an empty body; it is reached only through the Object
                    // overload below.
                    public void onSuccess(JSONObject json) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed>1713948058610L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onSuccess(Object response) {
                        long startTime = System.currentTimeMillis();
                        onSuccess((JSONObject) response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed>1713948058610L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                })
                .setErrorListener(new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed>1713948058610L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                }).build()).send();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1713948058610L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Same flow as postEvent, but the first field is always the integer 2 rather than a described
     * report type, and the message string is the second field.
     */
    public void postMessage(String message) {
        long startTime = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        // A failed put is printed and skipped; the request still goes out with a partial payload.
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((JsonApiRequest) JsonApiRequest.newBuilder(mContext)
                .setPath(url)
                .setParams(jSONObject)
                .setPriority(1).setListener(new Callbacks.SuccessCallback() {
                    // Empty body; only called from the Object overload after the cast.
                    public void onSuccess(JSONObject json) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed>1713948058610L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onSuccess(Object response) {
                        long startTime = System.currentTimeMillis();
                        onSuccess((JSONObject) response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed>1713948058610L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                })
                .setErrorListener(new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed>1713948058609L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                }).build()).send();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1713948058610L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
