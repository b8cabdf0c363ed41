/*
 * Base for Volley requests assembled through a self-typed Builder, where T is the concrete request
 * type and U the response type handed to the success listener. The builder collects the queue,
 * Context, listeners, path, parameters, method and retry settings, and the constructor copies all
 * of them into public fields. send() is the one entry point: it serializes a device-info body with
 * buildRequestBody(false), chooses the parameter object with buildParams(), passes both to the
 * subclass's createRequest, and adds the returned Request to the queue.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest5<T extends BaseRequest5<T, U>, U> {

    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JSONObject params;
    public JSONArray paramArray;
    @NonNull
    public String path;
    public RequestContext requestContext;
    public RequestQueue requestQueue;
    public Callbacks.SuccessListener<U> listener;
    public Callbacks.ErrorListener errorListener;
    public Context context;
    public int retryCount;
    public int httpMethod;
    public boolean shouldCache;
    public com.android.volley.RetryPolicy requestRetryPolicy;

    /**
     * Copies references, so a JSONObject or JSONArray that the caller changes later is seen here
     * too; nothing is validated, so path, listeners and the queue may be null.
     */
    public BaseRequest5(Builder<T, U> builder) {
        this.params = builder.params;
        this.paramArray = builder.paramArray;
        this.path = builder.path;
        this.listener = builder.listener;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.requestContext = builder.requestContext;
        this.requestQueue = builder.requestQueue;
        this.httpMethod = builder.httpMethod;
        this.retryCount = builder.retryCount;
        this.shouldCache = builder.shouldCache;
        this.requestRetryPolicy = builder.requestRetryPolicy;
    }

    /**
     * 发送请求
     */
    public final void send() {

        long startTime = System.currentTimeMillis();
        {

            try {
                // The body is built before the parameters; a JSONException from building the body
                // skips request creation entirely, so the error is only printed and nothing is
                // queued.
                Request<?> request = createRequest(buildRequestBody(false), buildParams());
                // Volley dispatches queued requests asynchronously, so send returns without
                // waiting for any response.
                requestQueue.add(request);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058747L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A non-null, non-empty paramArray wins and goes to UrlBuilder.wrapArrayObject; otherwise
     * params is wrapped, even when it is null. Example: paramArray = [] and params = {"a":1} gives
     * the wrapped params, because an empty array does not count.
     */
    public JSONObject buildParams() {

        long startTime = System.currentTimeMillis();
        JSONObject result;
        {

            if (paramArray != null && paramArray.length() > 0) {
                result = UrlBuilder.wrapArrayObject(paramArray);
            } else {
                result = UrlBuilder.wrapInObject(params);
            }

        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058747L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    /**
     * Steps run in a fixed order: device info from the Context, then a server-time entry, then the
     * value Convert computes over that object, stored under a second key, and finally
     * RequestSigner.attachSignature on the complete object. Because the time is put first, it is
     * part of Convert's input, and attachSignature sees both added entries. A JSONException from
     * any put propagates to send.
     */
    public String buildRequestBody(boolean useAlternate) throws JSONException {

        long startTime = System.currentTimeMillis();
        String body;
        {

            JSONObject deviceInfo = UrlBuilder.buildDeviceInfo(context);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ServerClock.getServerTime());
            // useAlternate selects Convert.encodeAlternate instead of Convert.encode; send always
            // passes false.
            String sign = useAlternate ? Convert.encodeAlternate(deviceInfo) : Convert.encode(deviceInfo);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
            RequestSigner.attachSignature(deviceInfo);
            body = deviceInfo.toString();

        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058747L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;

    }

    /**
     * Receives the serialized body as s and the wrapped parameters from buildParams as p;
     * implementations may read path, httpMethod, listeners and retry settings from the fields, and
     * send queues whatever Request they return.
     */
    public abstract Request<?> createRequest(String s, JSONObject p);

    /**
     * Concrete builders implement build() to call the matching subclass constructor with this
     * builder. The setters return Builder<T, U> rather than T, so a chain that needs subclass-only
     * setters must call those first or cast.
     */
    public static abstract class Builder<T extends BaseRequest5<T, U>, U> {
        public RequestQueue requestQueue;
        public RequestContext requestContext;
        public Callbacks.SuccessListener<U> listener;
        public Callbacks.ErrorListener errorListener;
        public Context context;
        public String path;
        public JSONObject params;
        public JSONArray paramArray;
        public int retryCount;
        public boolean shouldCache;
        /**
         * Stays POST unless setPriority overwrites it.
         */
        public int httpMethod = Request.Method.POST;
        public com.android.volley.RetryPolicy requestRetryPolicy;

        /**
         * Only the Context and queue are required up front; caching starts enabled, retryCount at
         * 0, and every other reference stays null until its setter runs.
         */
        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            this.shouldCache = true;
        }

        /**
         * 设置缓存策略
         */
        public Builder<T, U> setShouldCache(boolean shouldCache) {

            long startTime = System.currentTimeMillis();
            {

                this.shouldCache = shouldCache;

            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058747L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }

        /**
         * 设置参数JSOn数组
         */
        public Builder<T, U> setParamArray(JSONArray paramArray) {

            long startTime = System.currentTimeMillis();
            {

                this.paramArray = paramArray;

            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058747L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }

        /**
         * 设置请求上下文object
         */
        public Builder<T, U> setRequestContext(RequestContext requestContext) {

            long startTime = System.currentTimeMillis();
            {

                this.requestContext = requestContext;

            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058747L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }

        /**
         * 设置接口path
         */
        public Builder<T, U> setPath(String path) {

            long startTime = System.currentTimeMillis();
            {

                this.path = path;

            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058747L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }

        /**
         * 设置请求体
         */
        public Builder<T, U> setParams(JSONObject params) {

            long startTime = System.currentTimeMillis();
            {

                this.params = params;

            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058747L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }

        /**
         * 设置回调监听响应
         */
        public Builder<T, U> setListener(Callbacks.SuccessListener<U> listener) {

            long startTime = System.currentTimeMillis();
            {

                this.listener = listener;

            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058747L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }

        /**
         * 设置请求错误回调监听
         */
        public Builder<T, U> setErrorListener(Callbacks.ErrorListener notifiesListener) {

            long startTime = System.currentTimeMillis();
            {

                this.errorListener = notifiesListener;

            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058747L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }

        /**
         * 重试次数
         */
        public Builder<T, U> setRetryCount(int retryCount) {

            long startTime = System.currentTimeMillis();
            {

                this.retryCount = retryCount;

            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058747L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }

        /**
         * Kept apart from retryCount; the constructor copies both fields into the request
         * independently.
         */
        public Builder<T, U> setRetryPolicy(com.android.volley.RetryPolicy retryPolicy) {
            this.requestRetryPolicy = retryPolicy;
            return this;
        }

        /**
         * 设置请求优先级
         */
        public Builder<T, U> setPriority(int priority) {

            long startTime = System.currentTimeMillis();
            {

                this.httpMethod = priority;

            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058747L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;

        }

        public abstract T build();
    }
}
