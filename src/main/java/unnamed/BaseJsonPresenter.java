/*
 * Base for API clients that send JSON bodies to a URL chosen by each subclass and feed every
 * response into one BatchingLogSink held per instance. createRequestBuilder attaches the listener
 * that feeds the sink, and requestJson adds logging-only primary and error listeners before
 * sending. flush and dispatchEvent forward to that same sink, so responses, events and flushes all
 * meet there.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class BaseJsonPresenter extends BaseApiClient implements JsonSink, EventSink {
    /**
     * One sink per presenter; this initializer runs after the BaseApiClient constructor and before
     * the constructor body.
     */
    private final BatchingLogSink helper = new BatchingLogSink(this);

    public BaseJsonPresenter(Context context) {
        super(context);
    }

    /**
     * Lets the anonymous listener in createRequestBuilder reach the sink of its enclosing
     * presenter.
     */
    public static BatchingLogSink getHelper(BaseJsonPresenter instance) {
        return instance.helper;
    }

    @Override
    public void flush() {
        helper.flush();
    }

    @Override
    public final String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void requestJson(JSONObject body) {
        // Method code 1 is passed unchanged; success here only logs, because the response already
        // reaches the sink through the secondary listener.
        createRequestBuilder().setUrl(getRequestUrl()).setBody(body).setMethod(1).setPrimaryListener(new Callbacks.SuccessListener() {
            public void handleResponse(JSONObject response) {
                Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onResponse(Object response) {
                // The cast assumes a JSONObject response; any other type throws
                // ClassCastException.
                handleResponse((JSONObject) response);
            }
        }).setErrorListener(new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            }
        }).build().sendPlain();
    }

    public final JsonRequester.Builder createRequestBuilder() {
        // Every response is also handed to the helper
        return new JsonRequester.Builder(mContext).setSecondaryListener(new Callbacks.SuccessListener() {
            public void handleResponse(JSONObject response) {
                BaseJsonPresenter.getHelper(BaseJsonPresenter.this).enqueue(response);
            }

            @Override
            public void onResponse(Object response) {
                handleResponse((JSONObject) response);
            }
        });
    }

    @Override
    public final void dispatchEvent(String eventName, JSONObject data) {
        helper.dispatchEvent(eventName, data);
    }

    /**
     * Supplies the endpoint for every requestJson call.
     */
    public abstract String getRequestUrl();
}
