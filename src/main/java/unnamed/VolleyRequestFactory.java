/*
 * Gathers a URL and success and error listeners through a Builder, then send() wraps them in a
 * StringRequest and adds it to the queue that HttpClient.getCachedQueue returns for the context.
 * build() copies the Builder's current values into final fields, so changing the Builder
 * afterwards does not affect a factory already built. The factory itself never changes, and each
 * send() queues a new request, so sending twice issues two requests.
 */
package unnamed;

import android.content.Context;

public class VolleyRequestFactory {
    private final Context context;
    private final String url;
    private final Callbacks.SuccessListener<String> successListener;
    private final Callbacks.ErrorListener errorListener;

    /**
     * Reached only through Builder.build(), so every factory takes its values from a Builder.
     */
    private VolleyRequestFactory(Builder builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.successListener = builder.successListener;
        this.errorListener = builder.errorListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Adds a fresh request on every call; nothing records that a request was already sent.
     */
    public void send() {
        HttpClient.getCachedQueue(context).add(new StringRequest(url, successListener, errorListener));
    }

    public static class Builder {
        private final Context context;
        private String url;
        private Callbacks.SuccessListener<String> successListener;
        private Callbacks.ErrorListener errorListener;

        /**
         * The context is fixed here; url and both listeners stay null until their setters are
         * called.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setSuccessListener(Callbacks.SuccessListener<String> successListener) {
            this.successListener = successListener;
            return this;
        }

        public Builder setErrorListener(Callbacks.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        /**
         * No value is checked here: an unset url or listener reaches StringRequest as null.
         */
        public VolleyRequestFactory build() {
            return new VolleyRequestFactory(this);
        }
    }
}
