/*
 * Builds JSON API calls on Volley and routes their results back to one pair of listeners. The
 * builder checks that a path is set and creates a JsonApiRequest; its createRequest wraps the
 * parameters, the signed body and the base request's method, path and cache flag into a
 * JsonResponseRequest with a retry policy. That inner request sends the parameters encoded by
 * Convert, can decode the reply with Convert, and unwraps a JSON envelope whose code field decides
 * whether the data string or a YGServerError is delivered. Delivered strings are parsed into
 * JSONObject and passed through deliverSuccess, while parse and server errors reach deliverError;
 * both forward to the base request's listener fields.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete request whose response type is JSONObject; newBuilder supplies a builder bound to the
 * cached queue, and the public constructor takes that builder's state.
 */
public final class JsonApiRequest
        extends BaseRequest5<JsonApiRequest, JSONObject> {

    /**
     * Builder that adds validation and defaults before a JsonApiRequest is created.
     */
    public static class JsonApiRequestBuilder
            extends Builder {
        public JsonApiRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Missing params are replaced by an empty JSONObject, so later logging and request code
         * can call params.toString() without a null check; a null path is rejected with
         * IllegalArgumentException before any request object exists.
         */
        public JsonApiRequest buildJsonApiRequest() {
            long startTime = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }
            if (path == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                // Elapsed milliseconds are compared with a fixed threshold and printed only above
                // it; the same pattern recurs in the methods below and never changes what they
                // return.
                if (elapsed > 1713948058753L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            JsonApiRequest jsonApiRequest = new JsonApiRequest(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonApiRequest;
        }

        @Override
        public BaseRequest5 build() {
            long startTime = System.currentTimeMillis();
            JsonApiRequest buildJsonApiRequest = buildJsonApiRequest();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058753L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return buildJsonApiRequest;
        }
    }

    /**
     * Volley request that sends an encoded JSON body and turns the server's envelope into either a
     * data string or an error.
     */
    public static class JsonResponseRequest
            extends BaseRequest2 {
        public static final int DEFAULT_FLAG = 0;
        /**
         * Sent as a request header by getHeaders whenever it is non-empty.
         */
        private String authToken;
        /**
         * Chooses in parseNetworkResponse whether the reply body goes through Convert.decode.
         */
        private boolean compressed;
        /**
         * The envelope code that handleResponse treats as success; it defaults to 0.
         */
        private int successCode = 0;

        public JsonResponseRequest(int method, String baseUrl, final JSONObject encryptData, final String authToken, boolean compress, final Callbacks.SuccessListener<JSONObject> listener, final Callbacks.ErrorListener errorListener, int successCode) {
            // The body handed to the superclass is the parameters' JSON text passed through
            // Convert.encode. The wrapped listener parses each delivered string into a JSONObject,
            // and a JSONException is reported to errorListener as a VolleyError instead of
            // reaching listener.
            super(method, baseUrl, Convert.encode(encryptData.toString()), new Callbacks.SuccessListener<String>() {
                @Override
                public void onResponse(String content) {
                    long startTime = System.currentTimeMillis();
                    // With no listener the content is dropped and no parsing is attempted, so no
                    // error can be raised either.
                    if (listener != null) {
                        try {
                            listener.onResponse(new JSONObject(content));
                        } catch (JSONException e) {
                            errorListener.onErrorResponse(new VolleyError(e));
                        }
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713948058754L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, errorListener);
            this.compressed = compress;
            if (Logger5.isEnabled()) {
                Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(encryptData.toString()));
            }
            this.successCode = successCode;
            this.authToken = authToken;
            // A null or empty token is kept as given; otherwise it is parsed as JSON and one key
            // is removed before re-serialising. Text that is not valid JSON throws, the exception
            // is swallowed, and authToken keeps the original string.
            if (!TextUtils.isEmpty(authToken)) {
                try {
                    JSONObject token = new JSONObject(authToken);
                    if (token.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        token.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.authToken = token.toString();
                    }
                } catch (JSONException e) {
                }
            }
        }

        // Unwraps the server envelope: the data field is delivered when the code matches, an error otherwise.
        public void handleResponse(String response) {
            long startTime = System.currentTimeMillis();
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            // A null response delivers a fixed string through super.deliverResponse. Calling super
            // matters: this class's deliverResponse calls handleResponse, so calling the override
            // here would recurse without end.
            if (response == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058754L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            try {
                JSONObject jsonResponse = new JSONObject(response);
                // optInt yields 0 when the key is missing or not numeric, so with the default
                // successCode of 0 an envelope lacking its code field, such as {"x":1}, takes the
                // success branch.
                int responseCode = jsonResponse.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (responseCode == this.successCode) {
                    // org.json's optString returns an empty string, not null, for a missing key;
                    // an empty value or one equal to the fixed marker string is replaced by a
                    // fixed string before delivery.
                    String data = jsonResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (data == null || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data) || "".equals(data)) {
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        super.deliverResponse(data);
                    }
                } else {
                    // Any other code becomes a YGServerError carrying that code and the envelope's
                    // message; for example, a code of 5 against a successCode of 0 delivers an
                    // error whose code is 5.
                    String message = jsonResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError error = new YGServerError();
                    error.setErrorCode(responseCode);
                    error.setMessage(message);
                    deliverError(error);
                }
            } catch (Exception e) {
                if (Logger5.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058754L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058754L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        @Override
        public Callbacks<String> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            try {
                String content = null;
                // When decoding returns null for a non-empty body, the raw text is used instead,
                // so an undecodable reply still reaches handleResponse; an empty body whose decode
                // yields null leaves content null, which handleResponse handles. The bytes are
                // turned into text with the platform default charset.
                if (this.compressed) {
                    content = Convert.decode(new String(response.data));
                    if (response.data.length > 0 && content == null) {
                        content = new String(response.data);
                    }
                } else {
                    content = new String(response.data);
                }
                // Cache headers are derived from the network response alongside the decoded
                // content.
                Callbacks<String> success = Callbacks.success(content, CacheHeaderParser.parseCacheHeaders(response));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058754L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return success;
            } catch (Exception e) {
                Callbacks<String> error = Callbacks.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058754L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return error;
            }
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.authToken)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.authToken);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058754L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
            Map<String, String> headers2 = super.getHeaders();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058754L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers2;
        }

        @Override
        public void deliverResponse(Object response) {
            long startTime = System.currentTimeMillis();
            handleResponse((String) response);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058754L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * retryCount is set to 0 after super(builder) has run, so whatever the builder supplied is
     * replaced, and createRequest passes 0 onward.
     */
    public JsonApiRequest(BaseRequest5.Builder<JsonApiRequest, JSONObject> builder) {
        super(builder);
        this.retryCount = 0;
    }

    /**
     * The builder uses the queue returned by HttpClient.getCachedQueue for this context.
     */
    public static BaseRequest5.Builder<JsonApiRequest, JSONObject> newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        JsonApiRequestBuilder jsonApiRequestBuilder = new JsonApiRequestBuilder(context, HttpClient.getCachedQueue(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonApiRequestBuilder;
    }

    @Override
    public Request<?> createRequest(final String signBody, final JSONObject finalParams) {
        long startTime = System.currentTimeMillis();
        // Both listeners capture signBody so the delivery methods can log it with the outcome.
        Callbacks.SuccessListener<JSONObject> successListener = new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JsonApiRequest.this.deliverSuccess(signBody, response);
            }
        };
        Callbacks.ErrorListener errorListener = new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                JsonApiRequest.this.deliverError(signBody, error);
            }
        };
        Request<String> request = new JsonResponseRequest(this.httpMethod, this.path, finalParams, signBody, this.shouldCache, successListener, errorListener, this.retryCount);
        // A retry policy set on this request wins; otherwise Volley's DefaultRetryPolicy(10000, 1,
        // 1.0f) allows one retry, and because each retry adds timeout times the multiplier, the
        // first attempt waits 10000 ms and the retry 20000 ms.
        if (this.requestRetryPolicy != null) {
            request.setRetryPolicy(this.requestRetryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        // Logging happens only when Logger5 is enabled; paramArray is logged in preference to
        // params when both could apply.
        if (Logger5.isEnabled()) {
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.httpMethod);
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.path);
            if (this.paramArray != null) {
                Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.paramArray.toString());
            } else {
                Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            }
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + signBody);
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Logs the call and its JSONObject result when logging is on, then hands the result to the
     * base listener if one is set; signBody only appears in the log.
     */
    private void deliverSuccess(String signBody, JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (Logger5.isEnabled()) {
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.httpMethod);
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.path);
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + signBody);
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A missing listener means the successful result is silently discarded.
        if (this.listener != null) {
            this.listener.onResponse(response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors deliverSuccess for failures: logs the error message when logging is on, then
     * forwards the error, which may be a YGServerError, a ParseError or a network VolleyError, to
     * the base errorListener.
     */
    private void deliverError(String signBody, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (Logger5.isEnabled()) {
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.httpMethod);
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.path);
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + signBody);
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Without an errorListener the failure is dropped and the caller is not told.
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
