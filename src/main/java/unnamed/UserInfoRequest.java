/*
 * Sends a JSON API request through an ApiRequest2 delegate and routes its results back to the
 * listeners. The delegate reports success and errors to this object, which forwards the raw JSON,
 * an optionally parsed value or a localized error through ThreadHelper.post. The parser and
 * listeners are set with chained setters before request() or ensureLogin() runs. ensureLogin first
 * checks UserService and sends the request when a user id is present, or after a user info refresh
 * succeeds.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public final class UserInfoRequest<T> extends JsonRequestSender implements Callbacks.SuccessListener,
        Callbacks.ErrorListener {

    /**
     * Does the actual network work; buildParams, buildSignedBody, request and cancel all forward
     * to it.
     */
    private final ApiRequest2 delegate;

    private final Callbacks.SuccessListener<JSONObject> jsonListener;
    private final Callbacks.ErrorListener fallbackErrorListener;

    private Callbacks.SuccessListener<T> listener;
    private Callbacks.ErrorListener errorListener2;
    private JsonParser2<T, JSONObject> parser;
    private String token;

    public UserInfoRequest(RequestBuilder4 builder) {
        super(builder.delegate);
        this.delegate = new ApiRequest2(builder);
        // listeners inherited from the base request
        this.jsonListener = successListener;
        this.fallbackErrorListener = errorListener;
        // Registering this object as both listeners makes the delegate's results flow into
        // onResponse and onError below.
        delegate.setSuccessListener(this);
        delegate.setErrorListener(this);
    }

    /**
     * The posted Runnables call these static accessors, so they read the fields when they run.
     */
    public static Callbacks.SuccessListener getJsonListener(UserInfoRequest request) {
        return request.jsonListener;
    }

    public static Callbacks.ErrorListener getErrorListener(UserInfoRequest request) {
        return request.errorListener2;
    }

    public static Callbacks.SuccessListener getListener(UserInfoRequest request) {
        return request.listener;
    }

    public static Callbacks.ErrorListener getFallbackErrorListener(UserInfoRequest request) {
        return request.fallbackErrorListener;
    }

    public UserInfoRequest<T> setParser(JsonParser2<T, JSONObject> parser) {
        this.parser = parser;
        return this;
    }

    public UserInfoRequest<T> setListener(Callbacks.SuccessListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public final void request() {
        delegate.execute();
    }

    @Override
    public JSONObject buildParams() {
        return delegate.buildParams();
    }

    public final void ensureLogin() {
        UserService accountManger;
        try {
            // If the service lookup throws, a warning is logged and nothing is sent, and no error
            // listener is called.
            accountManger = ServiceLocator2.get(UserService.class);
        } catch (Exception exception) {
            Logger3.logWarning(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }

        UserInfo userInfo = accountManger.getUserInfo();
        String userId = userInfo == null ? null : userInfo.getUserId();
        // A null UserInfo or an empty id counts as not logged in.
        boolean userIsLogin = !TextUtils.isEmpty(userId);

        if (!userIsLogin) {
            // On success the request is sent; the fetched UserInfo itself is not used here.
            accountManger.requestUserInfo(new Callbacks.SuccessListener<UserInfo>() {
                @Override
                public void onResponse(UserInfo response) {
                    request();
                }
            }, new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    // A refresh failure goes through this object's onError, so the error listeners
                    // receive it localized.
                    UserInfoRequest.this.onError(error);
                }
            });
        } else {
            request();
        }
    }

    @Override
    public String buildSignedBody(boolean needLogin) {
        try {
            // If signing throws, the stack trace is printed and the previous token is returned,
            // which is null on the first call.
            token = delegate.buildSignedBody(needLogin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    public void deliverResponse(final JSONObject response) {
        // 对原始 json 请求数据分发
        if (jsonListener != null) {
            // The raw JSON is posted first. With no parser set, the listener from setListener is
            // never called.
            ThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    getJsonListener(UserInfoRequest.this).onResponse(response);
                }
            });
        }

        if (null != parser) {

            // Parsing runs on the calling thread before the result is posted.
            final T parsed = parser.convert(response);

            if (listener != null) {
                ThreadHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        getListener(UserInfoRequest.this).onResponse(parsed);

                    }
                });
            }
        }
    }

    @Override
    public void onError(final VolleyError error) {
        // The error is localized once, and that same instance goes to both listeners.
        final VolleyError localizedError = ErrorUtils.localizeError(error);

        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                // The base class listener is notified before the one from setErrorListener, and
                // each is skipped when null.
                if (getFallbackErrorListener(UserInfoRequest.this) != null) {
                    getFallbackErrorListener(UserInfoRequest.this).onError(localizedError);
                }

                if (getErrorListener(UserInfoRequest.this) != null) {
                    getErrorListener(UserInfoRequest.this).onError(localizedError);
                }

            }
        });

    }

    @Override
    public void onResponse(Object response) {
        // The cast expects the delegate to deliver a JSONObject; any other type throws
        // ClassCastException.
        deliverResponse((JSONObject) response);

    }

    public final void cancel() {
        delegate.cancel();
    }

    public UserInfoRequest<?> setErrorListener(Callbacks.ErrorListener listener) {
        this.errorListener2 = listener;
        return this;
    }
}
