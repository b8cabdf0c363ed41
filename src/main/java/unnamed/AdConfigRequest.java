/*
 * Sends event reports and fetches per-placement configuration over HTTP through one shared
 * instance. postEvent builds a JSON body from its three event fields and fires a POST whose
 * outcome is only logged. fetchConfig builds a path from the app id, the app key (or the channel
 * as a fallback) and an optional placement, then passes a nested JSON object to the caller. Both
 * requests get their URL from getUrl, which joins the region code, getFunName and the per-call
 * path.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigRequest extends BaseApiClient {

    public AdConfigRequest() {
        super(AppBootstrap.getApplication());
    }

    /**
     * The holder class delays construction until getInstance first runs, and JVM class
     * initialisation makes that thread-safe. The constructor reads AppBootstrap.getApplication, so
     * the application must already be set when this first happens.
     */
    public static class SingletonHolder {
        private static final AdConfigRequest INSTANCE = new AdConfigRequest();

        private SingletonHolder() {
        }

        public static AdConfigRequest getInstance() {
            return INSTANCE;
        }
    }

    public static AdConfigRequest getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUrl(String func) {
        return UrlBuilder.buildTimestampedString(UrlBuilder.getRegionCode(), getFunName(), func);
    }

    /**
     * Nothing is sent while the config disables event posting.
     */
    public void postEvent(String event_identifier, String eventDesc, String eventType) {
        if (AppBootstrap.getConfig().isEventPostDisabled()) {
            return;
        }
        String func = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = getUrl(func);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event_identifier);
            // The description is left out of the body when it is null or empty, but the identifier
            // and type are always put.
            if (!TextUtils.isEmpty(eventDesc))
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventDesc);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            requestBuilder()
                    .setUrl(url)
                    .setParams(jsonObject)
                    .setSuccessListener(response -> Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .setErrorListener(error -> Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage()))
                    .setMethod(Request.Method.POST)
                    .build()
                    .sendPlain();
            return;
        } catch (Exception e) {
            // Any exception while building or sending is printed and swallowed, so the caller gets
            // no signal that the event was lost.
            e.printStackTrace();
        }
    }

    public void fetchConfig(String placementIdentifier, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        String from;
        // The app key takes priority, and the channel is used only when the key is null or empty.
        // For example, an empty key with channel "c1" makes from "c1".
        if (TextUtils.isEmpty(AppBootstrap.getAppKey()))
            from = AppBootstrap.getChannel();
        else
            from = AppBootstrap.getAppKey();
        String action = StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getConfig().getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + from;
        // The placement segment is appended only for a non-empty placement, so a null one yields
        // the app-level path.
        if (!TextUtils.isEmpty(placementIdentifier)) {
            action += StringDecoder.decode(new byte[]{}, new byte[]{}) + placementIdentifier;
        }
        String url = getUrl(action);

        ((VolleyRequestFactory) VolleyRequestFactory.newBuilder(AppBootstrap.getApplication())
                .setUrl(url)
                .setSuccessListener(response -> {
                    try {
                        // The caller sees exactly one listener fire: a missing or non-object data
                        // field and malformed JSON both become a VolleyError on errorListener.
                        JSONObject responseData = new JSONObject(response).optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (null == responseData) {
                            errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            return;
                        }
                        successListener.onSuccess(responseData);
                    } catch (JSONException e) {
                        errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                })
                .setErrorListener(e -> errorListener.onError(e))
                .build())
                .send();
    }
}
