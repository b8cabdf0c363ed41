/*
 * Builds a Volley request with a JSON body and passes a successful reply to two optional
 * listeners. A Builder gathers URL, method, body, array body, request tag, retry policy and error
 * listener into a JsonRequestSender.Builder made from a Context. It keeps the primary and
 * secondary success listeners itself, and build() hands both to the constructor. The constructor
 * installs a success listener that first gives the secondary listener the JSON kept by the latest
 * buildParams call, then gives the primary one the server response. createRequest wraps the body
 * in a JsonBodyRequest whose callbacks run through handleSuccess and handleError, which log the
 * request and then call the inherited listeners. Most methods also time themselves and print the
 * elapsed milliseconds when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Callbacks.ErrorListener;
import unnamed.Callbacks.SuccessListener;

/**
 * Declared final, so no subclass can replace the success handling set up in the constructor. The
 * fields method, url, params, arrayParams, requestTag, retryPolicy, successListener and
 * errorListener are used here but not declared in this class, so they come from JsonRequestSender.
 */
public final class JsonRequester extends JsonRequestSender{
    /**
     * Is handed the value of lastResponse, not the server response. It is null when the builder
     * never set one.
     */
    private final SuccessListener<JSONObject> secondaryListener;
    /**
     * Gets the server response only after the secondary listener has returned. It may be null.
     */
    private final SuccessListener<JSONObject> primaryListener;
    /**
     * Despite its name, this holds the object returned by the last buildParams call. It is
     * assigned nowhere else, so it stays null until buildParams runs on this instance.
     */
    private JSONObject lastResponse;

    public JsonRequester(Builder builder) {
        // The options builder carries every setting except the two success listeners. Those are
        // kept apart on the Builder and read on the next two lines.
        super(Builder.getOptions(builder));
        this.primaryListener =  Builder.getPrimaryListener(builder);
        secondaryListener = Builder.getSecondaryListener(builder);
        // Hands the built params to the secondary listener first, then the response to the primary one.
        successListener = new SuccessListener() {
            // Each listener is null-checked on its own, so either may be missing. With neither
            // set, this only does the timing.
            public void deliverSuccess(JSONObject response) {
                long currentTimeMillis = System.currentTimeMillis();
                if (getSecondaryListener(JsonRequester.this) != null) {
                    // If buildParams has not yet run on this instance, the secondary listener
                    // receives null here.
                    getSecondaryListener(JsonRequester.this).onResponse(getLastResponse(JsonRequester.this));
                }
                if (getPrimaryListener(JsonRequester.this) != null) {
                    getPrimaryListener(JsonRequester.this).onResponse(response);
                }
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                // The elapsed time is compared with a fixed constant. Only when it is larger is
                // the figure printed, joined with the string returned by StringDecoder.decode; the
                // same check appears in most methods below.
                boolean timeout = currentTimeMillis > 1713948058111L;

                if (timeout) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This is the entry point of the raw-typed listener. The cast throws
            // ClassCastException if anything other than a JSONObject arrives, so whatever calls it
            // must deliver JSONObject payloads.
            @Override
            public void onResponse(Object obj) {
                long currentTimeMillis = System.currentTimeMillis();
                // All ordering between the two listeners lives in deliverSuccess; this method only
                // adds its own timing around it.
                deliverSuccess((JSONObject) obj);
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                boolean timeout = currentTimeMillis > 1713948058111L;

                if (timeout) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
    }

    /**
     * Runs from the success callback built in createRequest. It logs method, url, params, the tag
     * and the response through Logger5.verbose, with a null params or a null response logged as
     * empty text. It then hands the response to the inherited successListener, which the
     * constructor sets to the wrapper above.
     */
    private void handleSuccess(String tag, JSONObject obj) {

        boolean timeout;

        long currentTimeMillis = System.currentTimeMillis();
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (obj != null ? obj.toString() : ""));
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Copied to a local once, so the null check and the call use the same reference.
        SuccessListener<JSONObject> successListener = this.successListener;
        if (successListener != null) successListener.onResponse(obj);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        timeout = currentTimeMillis > 1713948058112L;

        if (timeout) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles failures the same way handleSuccess handles success. It logs the same request
     * details plus the error message, or empty text for a null error. It then passes the
     * VolleyError unchanged to the inherited errorListener set through Builder.setErrorListener.
     * No success listener runs on this path.
     */
    private void handleError(String tag, VolleyError volleyError) {

        boolean timeout;

        long currentTimeMillis = System.currentTimeMillis();
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (volleyError != null ? volleyError.getMessage() : ""));
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        ErrorListener errorListener = this.errorListener;
        if (errorListener != null) errorListener.onErrorResponse(volleyError);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        timeout = currentTimeMillis > 1713948058112L;

        if (timeout) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Defers to the superclass, then keeps the result in lastResponse, which is how the secondary
     * listener later sees the request body. The very same instance is stored and returned, so
     * later changes to it show up for that listener. A null result makes lastResponse null.
     */
    @Override
    public JSONObject buildParams() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject buildParams = super.buildParams();
        this.lastResponse = buildParams;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        boolean timeout = currentTimeMillis > 1713948058112L;

        if (timeout) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildParams;
    }

    /**
     * Builds the request but does not queue it. Both lambdas capture the tag, so the success and
     * error logs report the tag this request was made with.
     */
    @Override
    public Request<?> createRequest(String tag, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // The body sent is the jSONObject argument. In this method arrayParams shows up only in
        // the log lines below.
        Request<JSONObject> jsonBodyRequest = new JsonBodyRequest(this.method, this.url, jSONObject, tag,
                response -> handleSuccess(tag, response),
                volleyError -> handleError(tag, volleyError), this.requestTag);

        // A retry policy set through Builder.setRetryPolicy wins. Only when retryPolicy is null is
        // the fallback built from 30000, 0 and 1.0f.
        RetryPolicy policy;
        if (this.retryPolicy != null) {
            policy = this.retryPolicy;
        } else {
            policy = new RetryPolicy(30000, 0, 1.0f);
        }
        jsonBodyRequest.setRetryPolicy(policy);
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        // Logs the array body when one is set, and the object params otherwise (empty text if both
        // are null), never both.
        if (this.arrayParams != null) {
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.arrayParams.toString());
        } else {
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        }
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        boolean timeout = currentTimeMillis > 1713948058112L;

        if (timeout) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonBodyRequest;
    }

    /**
     * Collects settings step by step. Every setter returns this so calls chain, e.g. new
     * Builder(ctx).setUrl(u).setMethod(Request.Method.POST).setBody(b).build().
     */
    public static class Builder {

        /**
         * Made once per Builder from the Context. It is handed to the superclass constructor
         * through getOptions.
         */
        private final JsonRequestSender.Builder options;
        private SuccessListener<JSONObject> primaryListener;
        private SuccessListener<JSONObject> secondaryListener;

        public Builder(Context context) {

            this.options = JsonRequestSender.createBuilder(context);
        }

        /**
         * Stored as arrayParams on the options. createRequest then logs it in place of params.
         */
        public Builder setJsonArray(JSONArray jsonArray) {
            long currentTimeMillis = System.currentTimeMillis();
            this.options.setArrayParams(jsonArray);
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            boolean timeout = currentTimeMillis > 1713948058111L;

            if (timeout) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Passed on as requestTag, which createRequest gives to JsonBodyRequest as its last
         * argument.
         */
        public Builder setRequestTag(int requestTag) {
            long currentTimeMillis = System.currentTimeMillis();
            options.setRequestTag(requestTag);
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            boolean timeout = currentTimeMillis > 1713948058111L;

            if (timeout) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Stored as params on the options. The request logs print it, or empty text when it is
         * null.
         */
        public Builder setBody(JSONObject jSONObject) {
            long currentTimeMillis = System.currentTimeMillis();
            options.setParams(jSONObject);
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            boolean timeout = currentTimeMillis > 1713948058111L;

            if (timeout) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setUrl(String url) {
            long currentTimeMillis = System.currentTimeMillis();
            options.setUrl(url);
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            boolean timeout = currentTimeMillis > 1713948058111L;

            if (timeout) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Takes the int method code that createRequest passes to JsonBodyRequest, such as a
         * Request.Method constant.
         */
        public Builder setMethod(int method) {
            long currentTimeMillis = System.currentTimeMillis();
            options.setMethod(method);
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            boolean timeout = currentTimeMillis > 1713948058111L;

            if (timeout) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * When retryPolicy ends up null, createRequest uses its own fallback policy instead.
         */
        public Builder setRetryPolicy(RetryPolicy retryPolicy) {
            long currentTimeMillis = System.currentTimeMillis();
            options.setRetryPolicy(retryPolicy);
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            boolean timeout = currentTimeMillis > 1713948058111L;

            if (timeout) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Only failures reach this listener, through handleError. It never sees successful
         * responses.
         */
        public Builder setErrorListener(ErrorListener errorListener) {
            long currentTimeMillis = System.currentTimeMillis();
            options.setErrorListener(errorListener);
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            boolean timeout = currentTimeMillis > 1713948058111L;

            if (timeout) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Kept on this Builder rather than in options. The constructor copies it into the
         * requester's final field, so a later call has no effect on requesters already built.
         */
        public Builder setPrimaryListener(SuccessListener<JSONObject> successListener) {
            long currentTimeMillis = System.currentTimeMillis();
            this.primaryListener = successListener;
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            boolean timeout = currentTimeMillis > 1713948058111L;

            if (timeout) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Called with the built params before the primary listener gets the response.
         */
        public Builder setSecondaryListener(SuccessListener<JSONObject> successListener) {
            long currentTimeMillis = System.currentTimeMillis();
            this.secondaryListener = successListener;
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            boolean timeout = currentTimeMillis > 1713948058111L;

            if (timeout) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Each call makes a new JsonRequester from this Builder's one options object and its
         * current listeners, so requesters built from the same Builder share that options
         * instance.
         */
        public JsonRequester build() {
            long currentTimeMillis = System.currentTimeMillis();
            JsonRequester jsonRequester = new JsonRequester(this);
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            boolean timeout = currentTimeMillis > 1713948058111L;

            if (timeout) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return jsonRequester;
        }

        /**
         * Static accessors take the Builder explicitly. The JsonRequester constructor reads the
         * Builder's private fields only through them.
         */
        public static JsonRequestSender.Builder getOptions(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            JsonRequestSender.Builder builder2 = builder.options;
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            boolean timeout = currentTimeMillis > 1713948058111L;

            if (timeout) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return builder2;
        }

        /**
         * Returns a raw SuccessListener, so the assignment to the typed field in the constructor
         * is unchecked.
         */
        public static SuccessListener getPrimaryListener(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            SuccessListener<JSONObject> successListener = builder.primaryListener;
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            boolean timeout = currentTimeMillis > 1713948058111L;

            if (timeout) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return successListener;
        }

        /**
         * Has the same name as the requester-level overload further down; the parameter type picks
         * which one runs.
         */
        public static SuccessListener getSecondaryListener(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            SuccessListener<JSONObject> successListener = builder.secondaryListener;
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            boolean timeout = currentTimeMillis > 1713948058111L;

            if (timeout) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return successListener;
        }
    }

    /**
     * Used by the success wrapper to read lastResponse from the enclosing instance. It returns
     * null until buildParams has run.
     */
    public static JSONObject getLastResponse(JsonRequester jsonRequester) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = jsonRequester.lastResponse;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        boolean timeout = currentTimeMillis > 1713948058112L;

        if (timeout) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return jSONObject;
    }

    /**
     * Called twice per response by the wrapper, once for the null check and once for the call. The
     * field is final, so both calls return the same listener.
     */
    public static SuccessListener getSecondaryListener(JsonRequester jsonRequester) {
        long currentTimeMillis = System.currentTimeMillis();
        SuccessListener<JSONObject> successListener = jsonRequester.secondaryListener;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        boolean timeout = currentTimeMillis > 1713948058112L;

        if (timeout) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return successListener;
    }

    /**
     * Read by the wrapper only after the secondary listener has finished, which gives the fixed
     * order secondary first, then primary.
     */
    public static SuccessListener getPrimaryListener(JsonRequester jsonRequester) {
        long currentTimeMillis = System.currentTimeMillis();
        SuccessListener<JSONObject> successListener = jsonRequester.primaryListener;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        boolean timeout = currentTimeMillis > 1713948058112L;

        if (timeout) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return successListener;
    }
}
