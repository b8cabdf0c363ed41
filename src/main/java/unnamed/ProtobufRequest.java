/*
 * Builds protobuf API requests on top of Volley. newBuilder creates a Builder holding the response
 * prototype; setExtra or its aliases attach the request message, and create or build turns the
 * builder into a ProtobufRequest. createRequest then makes a ByteRequest that sends the serialized
 * request message and keeps the raw reply bytes with their cache headers. On delivery, the bytes
 * are either decoded straight into the prototype's type or unwrapped from a NetProtobuf.Response
 * whose code must be 0. Results and errors pass back through this class's deliverResponse and
 * deliverError, which log them when Logger5 is enabled and then call the builder's listeners.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Pbapi网络请求封装，封装pb协议
 **/
public class ProtobufRequest<T extends Message> extends BaseRequest5<ProtobufRequest<T>, T> {

    /**
     * Taken from the builder's extraMessage (set through setExtra, setRequest or
     * setRequestMessage); it becomes the ByteRequest body and may be null, in which case no body
     * bytes are produced.
     */
    private final Message requestMessage;

    /**
     * Taken from the builder's message field, which newBuilder fills; ByteRequest calls
     * newBuilderForType on it to decode every successful reply.
     */
    private final T responsePrototype;
    /**
     * Passed to ByteRequest as its binary flag, so when true the reply is decoded directly as T
     * instead of being unwrapped from NetProtobuf.Response.
     */
    private       boolean cacheEnabled;


    /**
     * Reached through the success callback built in createRequest, so method holds that request's
     * url string and is used only for logging.
     */
    private void deliverResponse(String method, Message response) {
        long currentTime = System.currentTimeMillis();
        if (Logger5.isEnabled()) {
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + httpMethod);
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? new JsonFormat().printToString(this.requestMessage) : ""));
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            // The null check comes first so getClass is never called on a null response; a null
            // response, or one whose simple class name matches either fixed name, logs a fixed
            // line instead of its JSON form.
            if (response == null || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
            }
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The inherited listener is cast to the raw SuccessListener type, so the response reaches
        // it without a type check.
        if (listener != null) {
            ((Callbacks.SuccessListener) listener).onSuccess(response);
        }
        // Elapsed time for the method is printed to standard output only when it exceeds the fixed
        // threshold; the same measurement pattern repeats in most methods below.
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1713948058759L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 返回Builder对象作为请求参数的设置
     */
    public static <T extends Message> Builder<T> newBuilder(Context context, T message) {
        long currentTime = System.currentTimeMillis();
        // The builder is bound to the queue returned by HttpClient.getCachedQueue for this
        // context.
        Builder<T> builder = new Builder<>(context, HttpClient.getCachedQueue(context));
        // The given message is stored as the builder's message, which the constructor later reads
        // as the response prototype; the request body must be set separately with setExtra,
        // setRequest or setRequestMessage.
        builder = Builder.withExtra(builder, message);
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1713948058759L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * 请求失败
     */
    private void deliverError(final String method, VolleyError error) {

        // Mirrors deliverResponse: it is called from the error callback built in createRequest, so
        // method again holds the url string.
        long currentTime = System.currentTimeMillis();
        if (Logger5.isEnabled()) {
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + httpMethod);
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? new JsonFormat().printToString(this.requestMessage) : ""));
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            // A null error logs an empty string here but is still passed on to errorListener
            // below.
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (errorListener != null) {
            errorListener.onError(error);
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1713948058759L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建请求对象
     */
    @Override
    public Request<?> createRequest(final String url, JSONObject params) {
        long currentTime = System.currentTimeMillis();
        // Both callbacks route through this object's deliverResponse and deliverError, so logging
        // happens before the builder's listeners run.
        Callbacks.SuccessListener successListener = (Callbacks.SuccessListener<Message>) response -> deliverResponse(url, response);

        Callbacks.ErrorListener errorListener = error -> deliverError(url, error);
        // Argument order matters: path becomes the Volley URL, the url parameter becomes
        // headerValue, and cacheEnabled becomes the binary flag.
        ByteRequest<T> request = new ByteRequest<>(httpMethod, path, url, requestMessage, responsePrototype, cacheEnabled, successListener, errorListener);
        // A retry policy set on the builder takes precedence; otherwise a new RequestRetryPolicy
        // built from 10000, 1 and 1.0F is used.
        if (this.requestRetryPolicy != null) {
            request.setRetryPolicy(requestRetryPolicy);
        } else {
            request.setRetryPolicy(new RequestRetryPolicy(10000, 1, 1.0F));
        }
        if (Logger5.isEnabled()) {
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + httpMethod);
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
            // When paramArray is set it is logged in place of the request message's JSON form.
            if (paramArray != null) {
                Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
            } else {
                Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? new JsonFormat().printToString(this.requestMessage) : ""));
            }
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1713948058759L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return request;
    }


    public ProtobufRequest(Builder<T> builder) {
        super(builder);
        // Builder.getExtra reads extraMessage, the request body, while getMessage on the next line
        // reads message, the response prototype.
        this.requestMessage = Builder.getExtra(builder);
        this.responsePrototype = (T) Builder.getMessage(builder);
        // Captured now, so enableCache has to be called before create or build to take effect.
        this.cacheEnabled = Builder.isCacheEnabled(builder);
        //固定重试为0
        this.retryCount = 0;
    }

    /**
     * 请求类，构造Volley请求，处理网络请求返回
     */
    public static class ByteRequest<T extends Message> extends Request<byte[]> {

        /**
         * 默认请求方式
         */
        public final static int defaultMode = 0;
        /**
         * ByteRequest锁对象
         */
        private final       Object                    lock        = new Object();
        /**
         * 请求头参数
         */
        private final       String                    headerValue;
        /**
         * 发送的数据
         */
        private final       MessageLite               body;
        /**
         * 请求成功后的回调
         */
        private final       Callbacks.SuccessListener<T> listener;
        /**
         * 接口下发的数据类型
         */
        private final       T                         prototype;
        /**
         * 是否二进制数据
         */
        private final       boolean                   binary;

        /**
         * 网络请求
         *
         * @param method        请求方式
         * @param url           请求的接口
         * @param headerValue   请求头参数
         * @param body          发送的数据
         * @param prototype     接口下发的数据类型
         * @param binary        是否二进制数据
         * @param listener      请求成功后的回调
         * @param errorListener 请求失败后的回调
         */
        public ByteRequest(int method, String url, String headerValue, MessageLite body, T prototype, boolean binary, Callbacks.SuccessListener<T> listener, @Nullable Callbacks.ErrorListener errorListener) {
            // The error listener is handed to Volley's Request, so the deliverError calls in
            // parseResponse reach it.
            super(method, url, errorListener);
            this.headerValue = headerValue;
            this.body = body;
            this.listener = listener;
            this.prototype = prototype;
            this.binary = binary;
        }

        /**
         * 请求头
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long currentTime = System.currentTimeMillis();
            // A non-empty headerValue produces a new map holding only that one header, and base
            // headers are not merged in; an empty or null value falls back to super.getHeaders.
            if (!TextUtils.isEmpty(headerValue)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), headerValue);
                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1713948058758L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
            Map<String, String> headers = super.getHeaders();
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1713948058758L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        @Override
        public String getBodyContentType() {
            long currentTime = System.currentTimeMillis();
            // The content type is a fixed decoded string and does not depend on the body.
            String version = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1713948058758L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return version;
        }

        /**
         * 返回请求body数据
         */
        @Override
        public byte[] getBody() {
            long currentTime = System.currentTimeMillis();
            // With no request message the body is null, so no bytes are written for this request.
            if (body != null) {
                byte[] data = body.toByteArray();
                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1713948058758L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return data;
            }
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1713948058758L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }


        /**
         * 数据解析并分发
         *
         * @param response 二进制数据
         */
        public void parseResponse(byte[] response) {
            // Called from deliverResponse with the bytes kept by parseNetworkResponse, so protobuf
            // decoding and listener calls both happen at delivery time rather than during network
            // parsing.
            long currentTime = System.currentTimeMillis();
            try {
                // binary mirrors the outer cacheEnabled flag: the whole reply is copied into a
                // ByteString and decoded as the prototype's type, with no code or msg check.
                if (binary) {
                    deliverData(ByteString.copyFrom(response));
                } else {
                    NetProtobuf.Response yaoDResponse = NetProtobuf.Response.parseFrom(response);
                    if (Logger5.isEnabled()) {
                        // Integer division by 1000 gives the size in thousands of bytes, e.g. 7999
                        // bytes gives 7 and logs msg, while 8000 bytes gives 8 and logs only the
                        // size.
                        int size = yaoDResponse.getData().size() / 1000;
                        //数据大小大于7k时只打印大小
                        if (size <= 7) {
                            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + yaoDResponse.getMsg());
                        } else {
                            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Only code 0 counts as success; its data field holds the serialized payload
                    // of the prototype's type.
                    if (0 == yaoDResponse.getCode()) {
                        deliverData(yaoDResponse.getData());
                    } else {
                        // A non-zero code becomes a YGServerError carrying the server's code and
                        // msg, delivered through Volley's error path rather than raised as an
                        // exception.
                        final YGServerError pbAPIServerError = new YGServerError();
                        pbAPIServerError.setErrorCode(yaoDResponse.getCode());
                        pbAPIServerError.setMessage(yaoDResponse.getMsg());
                        deliverError(pbAPIServerError);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                if (Logger5.isEnabled()) {
                    e.printStackTrace();
                }
                VolleyError volleyError = new ParseError(e);
                // Copies the protobuf exception's stack trace onto the ParseError so the logged
                // trace points at the decoding failure.
                volleyError.setStackTrace(e.getStackTrace());
                deliverError(volleyError);
            }
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1713948058758L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /*
         *  解析数据并回调成功监听
         */
        private void deliverData(final ByteString data) throws InvalidProtocolBufferException {
            // Requires prototype to be non-null whenever a listener is set, since every reply is
            // built from prototype.newBuilderForType.
            long currentTime = System.currentTimeMillis();

            if (listener != null) {
                Callbacks.SuccessListener successListener;
                // Only reading the listener reference is done under lock; decoding and the
                // onSuccess call run outside it.
                synchronized (lock) {
                    successListener = listener;
                }
                // mergeFrom can throw InvalidProtocolBufferException, which propagates to
                // parseResponse and becomes a ParseError.
                successListener.onSuccess(prototype.newBuilderForType().mergeFrom(data).build());
            }
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1713948058758L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 解析接口返回
         *
         * @param response 接口返回数据
         */
        @Override
        protected Response<byte[]> parseNetworkResponse(com.android.volley.NetworkResponse response) {
            // Wraps Volley's response in the local NetworkResponse type, delegates to the overload
            // below, and converts the result back with toResponse.
            return parseNetworkResponse(new NetworkResponse(response)).toResponse();
        }

        public Callbacks<byte[]> parseNetworkResponse(NetworkResponse response) {
            long currentTime = System.currentTimeMillis();
            try {
                // The raw bytes are kept undecoded; only the cache entry is derived here, via
                // CacheHeaderParser from the response headers.
                Callbacks<byte[]> result = Callbacks.success(response.data, CacheHeaderParser.parseCacheHeaders(response));
                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1713948058758L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception e) {
                // Any exception while building the result, including from cache header parsing,
                // turns into a ParseError result instead of being thrown.
                Callbacks<byte[]> result = Callbacks.error(new ParseError(e));
                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1713948058758L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }


        @Override
        public void deliverResponse(byte[] response) {
            long currentTime = System.currentTimeMillis();
            parseResponse(response);
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1713948058758L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 请求构造器，传入请求的Protobuf参数
     */
    public static class Builder<T extends Message> extends BaseRequest5.Builder {


        /**
         * Holds the response prototype set by newBuilder through withExtra and read by getMessage.
         */
        private T       message;
        /**
         * Holds the request message set by setExtra and its aliases, read by getExtra; it stays
         * null if none of them is called.
         */
        private Message extraMessage;

        /**
         * Off by default; only enableCache sets it to true, and nothing resets it.
         */
        private boolean cacheEnabled = false;


        /**
         * 获取请求参数
         */
        public static Message getExtra(Builder builder) {
            // Static and taking a raw Builder so the ProtobufRequest constructor can read the
            // private field.
            long currentTime = System.currentTimeMillis();
            Message extra = builder.extraMessage;
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1713948058758L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return extra;
        }

        /**
         * 获取message对象
         */
        public static Message getMessage(Builder builder) {
            long currentTime = System.currentTimeMillis();
            Message message = builder.message;
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1713948058758L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        /**
         * 设置接口下发的数据类型
         */
        public static Builder withExtra(Builder builder, Message message) {

            long currentTime = System.currentTimeMillis();
            // Stores the given message into the message field, the response prototype, not into
            // extraMessage; the raw Builder call skips the generic type check in setMessage.
            Builder builder1 = builder.setMessage(message);
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1713948058758L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder1;
        }

        /**
         * 设置请求参数
         */
        public <M extends Message> Builder<T> setExtra(M message) {
            long currentTime = System.currentTimeMillis();
            this.extraMessage = message;
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1713948058758L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Alias of setExtra; it also sets the request body.
         */
        public Builder<T> setRequestMessage(Message message) {
            return setExtra(message);
        }

        /**
         * Alias of setExtra; a later call from either alias replaces the earlier message.
         */
        public Builder<T> setRequest(Message message) {
            return setExtra(message);
        }

        public Builder<T> setUrl(String url) {
            // The value stored in path becomes the URL of the Volley request in createRequest;
            // create rejects a null path.
            this.path = url;
            return this;
        }

        public Builder<T> setMethod(int method) {
            // The stored method value is passed unchanged to ByteRequest and then to Volley's
            // Request.
            this.httpMethod = method;
            return this;
        }

        public Builder<T> setSuccessListener(Callbacks.SuccessListener<T> listener) {
            // This listener receives the decoded message only after deliverResponse has logged it.
            this.listener = listener;
            return this;
        }

        @Override
        public Builder<T> setErrorListener(Callbacks.ErrorListener errorListener) {
            // Called after logging in deliverError, both for Volley errors and for server replies
            // with a non-zero code.
            this.errorListener = errorListener;
            return this;
        }

        @Override
        public Builder<T> setRetryPolicy(com.android.volley.RetryPolicy retryPolicy) {
            // When set, createRequest uses this policy instead of its default one.
            this.requestRetryPolicy = retryPolicy;
            return this;
        }

        private Builder<T> setMessage(T message) {
            long currentTime = System.currentTimeMillis();
            this.message = message;
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1713948058758L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Read once in the ProtobufRequest constructor; changes made after create or build have no
         * effect on an existing request.
         */
        public static boolean isCacheEnabled(Builder builder) {
            long currentTime = System.currentTimeMillis();
            boolean cacheEnabled = builder.cacheEnabled;
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1713948058758L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheEnabled;
        }

        /**
         * 创建请求
         */
        public ProtobufRequest<T> create() {
            long currentTime = System.currentTimeMillis();
            // A missing params object is replaced with an empty JSONObject, so later code never
            // sees null params.
            if (params == null) {
                params = new JSONObject();
            }

            // Only null is rejected; an empty path passes this check and is used as the URL.
            if (path == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1713948058758L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }

            // The constructor reads the request message, the prototype and the cache flag at this
            // point and forces retryCount to 0.
            final ProtobufRequest<T> request = new ProtobufRequest<>(this);
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1713948058758L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }


        /**
         * 响应直接按接口下发的数据类型解析，不再解析外层的NetProtobuf.Response
         */
        public Builder<T> enableCache() {
            long currentTime = System.currentTimeMillis();
            // The flag reaches ByteRequest as its binary argument, so server error codes inside a
            // wrapper are never checked for such requests.
            this.cacheEnabled = true;
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1713948058758L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 创建请求
         */
        @Override
        public BaseRequest5 build() {
            long currentTime = System.currentTimeMillis();
            // Delegates to create, so the same params default and null-path exception apply.
            ProtobufRequest<T> request = create();
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1713948058758L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }


        /**
         * Private, so builders are only obtained through newBuilder, which always binds the cached
         * queue and sets the prototype.
         */
        private Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

    }


}
