/*
 * Assembles JSON HTTP requests and sends them through a Volley RequestQueue, with a fluent Builder
 * that collects the URL, method, parameters, listeners, retry policy and tag. A caller gets a
 * Builder from createBuilder, sets values, calls build, then calls sendSecure or sendPlain. Each
 * send first builds a device-info body stamped with the current time, encoded in secure or plain
 * form and signed. It then picks the array or object parameters, wraps both into an
 * ApiJsonRequest2 with a retry policy, and enqueues it. Volley's results come back through
 * handleSuccess or handleError, which log the request context and forward to the listener set on
 * the builder, if there is one.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestSender {

    /**
     * Tag passed to every Logger5.verbose call in this class; it is assigned once, in the static
     * initializer, when the class loads.
     */
    public static final String logTag;

    static {
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * These fields copy the Builder but are public and mutable, and each send reads them when it
     * is called, so a value changed after build() and before sendSecure or sendPlain is the value
     * that send uses.
     */
    public JSONObject params;
    public JSONArray arrayParams;
    /**
     * build() rejects a null url, but the annotation only hints to lint tools and does not stop
     * later code from assigning null to this public field.
     */
    @NonNull
    public String url;
    /**
     * Either listener may be null; handleSuccess and handleError check before calling, so a
     * missing listener means the result is only logged.
     */
    public Callbacks.SuccessListener<JSONObject> successListener;
    public Callbacks.ErrorListener errorListener;
    public Context context;
    /**
     * When null, createRequest installs its own default policy instead.
     */
    public RetryPolicy retryPolicy;
    public RequestQueue requestQueue;
    /**
     * A Volley Request.Method constant, POST unless the builder's setMethod changed it.
     */
    public int method;
    /**
     * Passed through unchanged to ApiJsonRequest2; this class does not read it otherwise.
     */
    public int requestTag;

    /**
     * Copies every builder value through the Builder's static accessors; it does no checks of its
     * own, so the defaulting of params and the url check happen only in Builder.build().
     */
    public JsonRequestSender(Builder builder) {
        this.params = Builder.getParams(builder);
        this.arrayParams = Builder.getArrayParams(builder);
        this.url = Builder.getUrl(builder);
        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.requestTag = Builder.getRequestTag(builder);
    }

    /**
     * Binds the new Builder to the context and to whatever queue HttpClient.getCachedQueue returns
     * for that context, so requests built this way share that queue; method starts as POST and
     * requestTag as 0.
     */
    public static Builder createBuilder(Context context) {
        final long startTime = System.currentTimeMillis();
        Builder builder = Builder.create(
                context, HttpClient.getCachedQueue(context)
        );
        long currentTime = System.currentTimeMillis();
        long timeConsumed = currentTime - startTime;
        // Elapsed time is measured around the method body and printed to standard output only when
        // it exceeds the fixed threshold; the block never changes the result. The same pattern
        // repeats in most methods below.
        if (timeConsumed > 1713948058750L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * 以 true 编码报文后，使用 Volley 的 RequestQueue 来执行请求
     */
    public final void sendSecure() {
        final long startTime = System.currentTimeMillis();
        try {
            // Order matters: the signed device body must exist before createRequest, which passes
            // it to the request and captures it for the callbacks. A JSONException here is only
            // printed, so nothing is queued and neither listener is ever called.
            String signBody = buildSignedBody(true);
            JSONObject params = buildParams();
            Request<?> request = createRequest(signBody, params);
            // Adding to the queue returns at once; the outcome arrives later through handleSuccess
            // or handleError.
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTime = System.currentTimeMillis();
        long timeConsumed = currentTime - startTime;
        if (timeConsumed > 1713948058750L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以 false 编码报文后，使用 Volley 的 RequestQueue 来执行请求
     */
    public final void sendPlain() {
        final long startTime = System.currentTimeMillis();
        try {
            // Same flow as sendSecure; the only difference is that the device info is encoded with
            // Convert.encodePlain instead of encodeSecure.
            String signBody = buildSignedBody(false);
            JSONObject params = buildParams();
            Request<?> request = createRequest(signBody, params);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTime = System.currentTimeMillis();
        long timeConsumed = currentTime - startTime;
        if (timeConsumed > 1713948058750L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses the request body: a non-empty arrayParams wins; a null or empty array falls back to
     * the object params. build() fills a null params with an empty JSONObject, so the fallback
     * normally has an object to wrap.
     */
    public JSONObject buildParams() {
        final long startTime = System.currentTimeMillis();
        JSONObject params;
        // 数组类型请求参数
        if (arrayParams != null && arrayParams.length() > 0) {
            // For example, an array of two elements takes this branch, while a zero-length array
            // goes to the else branch even though it is not null.
            params = UrlBuilder.wrapArrayObject(arrayParams);
        } else {
            params = UrlBuilder.wrapInObject(this.params);
        }
        long currentTime = System.currentTimeMillis();
        long timeConsumed = currentTime - startTime;
        if (timeConsumed > 1713948058750L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * @brief 创建请求对象
     * @param signBody      加签后的设备信息
     * @param params        请求参数
     * @return 请求对象
     */
    public Request<?> createRequest(String signBody, JSONObject params){
        final long startTime = System.currentTimeMillis();
        // Held in a final local so that both lambdas below capture the same signed body for their
        // log output.
        final String deviceInfos = signBody;
        // The two lambdas route Volley's result back into this instance, so listeners and fields
        // are read when the response arrives, not when the request was created.
        Request<JSONObject> request = new ApiJsonRequest2(
                method, url, params, signBody,
                response -> handleSuccess(deviceInfos, response),
                error -> handleError(deviceInfos, error),
                requestTag);
        // Volley's setRetryPolicy accepts only its own RetryPolicy interface, so the RetryPolicy
        // type used here must implement it; a custom policy fully replaces the default.
        if (retryPolicy != null) {
            // 使用自定义的重试策略
            request.setRetryPolicy(retryPolicy);
        } else {
            // 默认重试策略
            request.setRetryPolicy(new RetryPolicy(10000, 1, 1.0F));
        }
        /// 打印日志
        Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Logs the request context before it is queued: method, url, the parameters and the signed
        // device body.
        Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // This branch tests arrayParams only for null, not for length, so it can log a different
        // source than the one buildParams chose.
        if (arrayParams != null) {
            Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + arrayParams.toString());
        } else {
            Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        }
        Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceInfos);
        Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTime = System.currentTimeMillis();
        long timeConsumed = currentTime - startTime;
        if (timeConsumed > 1713948058750L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return request;
    }

    /**
     * Builds the device-info object for the context, stamps it with the current time, stores its
     * encoded form inside itself, and lets RequestSigner.attachSignature work on the result before
     * serialising it. JSONException comes from the put calls.
     */
    public String buildSignedBody(boolean ssl) throws JSONException {
        final long startTime = System.currentTimeMillis();
        JSONObject device = UrlBuilder.buildDeviceInfo(context);
        // The timestamp is added before encoding, so the encoded message covers it.
        device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        // The ssl flag only chooses between Convert.encodeSecure and Convert.encodePlain;
        // sendSecure passes true and sendPlain false.
        String encodeMsg = ssl ? Convert.encodeSecure(device) : Convert.encodePlain(device);
        // The encoded string goes into the same object that was encoded, so the object then holds
        // both its plain fields and their encoded form.
        device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodeMsg);
        // Runs last, after the timestamp and encoded message are in place, so whatever it adds to
        // the object is part of the serialised string.
        RequestSigner.attachSignature(device);
        // Serialises the whole object, including anything attachSignature put in, into the string
        // that becomes the request's device body.
        String ret = device.toString();
        long currentTime = System.currentTimeMillis();
        long timeConsumed = currentTime - startTime;
        if (timeConsumed > 1713948058750L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Called through the lambda set up in createRequest; logs the request context together with
     * the response, then forwards the response unchanged.
     */
    private void handleSuccess(String deviceInfos, JSONObject response) {
        final long startTime = System.currentTimeMillis();
        /// 打印日志
        Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // Logs the object params field even when the body was sent from arrayParams.
        Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceInfos);
        Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no success listener, the response goes only to the log.
        if (successListener != null) {
            successListener.onSuccess(response);
        }
        long currentTime = System.currentTimeMillis();
        long timeConsumed = currentTime - startTime;
        if (timeConsumed > 1713948058750L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors handleSuccess for failures: logs the same context plus the error message, then hands
     * the VolleyError to the error listener if one is set.
     */
    private void handleError(String deviceInfos, VolleyError error) {
        final long startTime = System.currentTimeMillis();
        /// 打印日志
        Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceInfos);
        // A non-null error with no message is concatenated as the text null.
        Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no error listener, the failure goes only to the log and the caller gets no signal.
        if (errorListener != null) {
            errorListener.onError(error);
        }
        long currentTime = System.currentTimeMillis();
        long timeConsumed = currentTime - startTime;
        if (timeConsumed > 1713948058750L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 构造请求参数
     */
    public static class Builder {
        /**
         * Every field stays null unless its setter is called, except context, which the
         * constructor sets, and requestQueue, which create sets.
         */
        private JSONObject params;
        private JSONArray arrayParams;
        private String url;
        private Callbacks.SuccessListener<JSONObject> successListener;
        private Callbacks.ErrorListener errorListener;
        private Context context;
        private RetryPolicy retryPolicy;
        private RequestQueue requestQueue;

        /**
         * The default HTTP method, used when setMethod is never called.
         */
        private int method = Request.Method.POST;
        /**
         * The default tag is 0, used when setRequestTag is never called.
         */
        private int requestTag = 0;

        /**
         * Private, so the only way to obtain a Builder is the static create method, which also
         * attaches the queue.
         */
        private Builder(Context context) {
            this.context = context;
        }

        /**
         * The queue is stored as given; nothing checks it for null, and a null queue fails only
         * when a send tries to add a request.
         */
        public static Builder create(Context context, RequestQueue requestQueue) {
            final long startTime = System.currentTimeMillis();
            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;
            long currentTime = System.currentTimeMillis();
            long timeConsumed = currentTime - startTime;
            if (timeConsumed > 1713948058750L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        /**
         * These static accessors let the JsonRequestSender constructor read the private builder
         * fields; each one returns the field as it is, with no defaulting.
         */
        public static String getUrl(Builder builder) {
            final long startTime = System.currentTimeMillis();
            String result = builder.url;
            long currentTime = System.currentTimeMillis();
            long timeConsumed = currentTime - startTime;
            if (timeConsumed > 1713948058750L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            final long startTime = System.currentTimeMillis();
            RequestQueue result = builder.requestQueue;
            long currentTime = System.currentTimeMillis();
            long timeConsumed = currentTime - startTime;
            if (timeConsumed > 1713948058750L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static RetryPolicy getRetryPolicy(Builder builder) {
            final long startTime = System.currentTimeMillis();
            RetryPolicy result = builder.retryPolicy;
            long currentTime = System.currentTimeMillis();
            long timeConsumed = currentTime - startTime;
            if (timeConsumed > 1713948058750L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static JSONObject getParams(Builder builder) {
            final long startTime = System.currentTimeMillis();
            JSONObject result = builder.params;
            long currentTime = System.currentTimeMillis();
            long timeConsumed = currentTime - startTime;
            if (timeConsumed > 1713948058750L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static JSONArray getArrayParams(Builder builder) {
            final long startTime = System.currentTimeMillis();
            JSONArray result = builder.arrayParams;
            long currentTime = System.currentTimeMillis();
            long timeConsumed = currentTime - startTime;
            if (timeConsumed > 1713948058750L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns the raw SuccessListener type, so storing the result in the generic field in the
         * constructor is an unchecked assignment.
         */
        public static Callbacks.SuccessListener getSuccessListener(Builder builder) {
            final long startTime = System.currentTimeMillis();
            Callbacks.SuccessListener<JSONObject> result = builder.successListener;
            long currentTime = System.currentTimeMillis();
            long timeConsumed = currentTime - startTime;
            if (timeConsumed > 1713948058750L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static Context getContext(Builder builder) {
            final long startTime = System.currentTimeMillis();
            Context result = builder.context;
            long currentTime = System.currentTimeMillis();
            long timeConsumed = currentTime - startTime;
            if (timeConsumed > 1713948058750L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static Callbacks.ErrorListener getErrorListener(Builder builder) {
            final long startTime = System.currentTimeMillis();
            Callbacks.ErrorListener result = builder.errorListener;
            long currentTime = System.currentTimeMillis();
            long timeConsumed = currentTime - startTime;
            if (timeConsumed > 1713948058750L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static int getMethod(Builder builder) {
            final long startTime = System.currentTimeMillis();
            int result = builder.method;
            long currentTime = System.currentTimeMillis();
            long timeConsumed = currentTime - startTime;
            if (timeConsumed > 1713948058750L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static int getRequestTag(Builder builder) {
            final long startTime = System.currentTimeMillis();
            int result = builder.requestTag;
            long currentTime = System.currentTimeMillis();
            long timeConsumed = currentTime - startTime;
            if (timeConsumed > 1713948058750L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Each setter overwrites its field without validation and returns this, so calls can be
         * chained and a later call for the same field wins.
         */
        public Builder setRetryPolicy(RetryPolicy val) {
            final long startTime = System.currentTimeMillis();
            retryPolicy = val;
            long currentTime = System.currentTimeMillis();
            long timeConsumed = currentTime - startTime;
            if (timeConsumed > 1713948058750L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setErrorListener(Callbacks.ErrorListener val) {
            final long startTime = System.currentTimeMillis();
            errorListener = val;
            long currentTime = System.currentTimeMillis();
            long timeConsumed = currentTime - startTime;
            if (timeConsumed > 1713948058750L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setArrayParams(JSONArray val) {
            final long startTime = System.currentTimeMillis();
            arrayParams = val;
            long currentTime = System.currentTimeMillis();
            long timeConsumed = currentTime - startTime;
            if (timeConsumed > 1713948058750L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setMethod(int val) {
            final long startTime = System.currentTimeMillis();
            method = val;
            long currentTime = System.currentTimeMillis();
            long timeConsumed = currentTime - startTime;
            if (timeConsumed > 1713948058750L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSuccessListener(Callbacks.SuccessListener<JSONObject> val) {
            final long startTime = System.currentTimeMillis();
            successListener = val;
            long currentTime = System.currentTimeMillis();
            long timeConsumed = currentTime - startTime;
            if (timeConsumed > 1713948058750L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * A null url is accepted here and rejected only when build() is called.
         */
        public Builder setUrl(String val) {
            final long startTime = System.currentTimeMillis();
            url = val;
            long currentTime = System.currentTimeMillis();
            long timeConsumed = currentTime - startTime;
            if (timeConsumed > 1713948058750L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRequestTag(int val) {
            final long startTime = System.currentTimeMillis();
            requestTag = val;
            long currentTime = System.currentTimeMillis();
            long timeConsumed = currentTime - startTime;
            if (timeConsumed > 1713948058750L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setParams(JSONObject val) {
            final long startTime = System.currentTimeMillis();
            params = val;
            long currentTime = System.currentTimeMillis();
            long timeConsumed = currentTime - startTime;
            if (timeConsumed > 1713948058750L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Checks and defaults only two things: a null params becomes an empty JSONObject, and a
         * null url throws IllegalArgumentException. Listeners, retry policy, queue and array
         * parameters may all still be null.
         */
        public JsonRequestSender build() {
            final long startTime = System.currentTimeMillis();
            // This default is why buildParams and the log lines normally see an object rather than
            // null when no array is supplied.
            if (params == null) {
                params = new JSONObject();
            }
            // The exception is thrown before any JsonRequestSender exists, so a missing url can
            // never reach createRequest through this builder.
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long currentTime = System.currentTimeMillis();
                long timeConsumed = currentTime - startTime;
                if (timeConsumed > 1713948058750L) {
                    System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            // The new instance copies the builder's fields once; later setter calls on this
            // builder do not affect the sender already built.
            JsonRequestSender result = new JsonRequestSender(this);
            long currentTime = System.currentTimeMillis();
            long timeConsumed = currentTime - startTime;
            if (timeConsumed > 1713948058750L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

}
