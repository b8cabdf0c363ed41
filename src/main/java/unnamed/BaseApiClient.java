/*
 * Abstract base for HTTP API clients built on a Volley RequestQueue. The constructor keeps the
 * application context and a queue from HttpClient.getCachedQueue, and the request helpers and
 * builder all go through these two fields. URLs are built by UrlBuilder.buildTimestampedString
 * from a base value taken from UrlBuilder, the subclass's getFunName() as the api part, and caller
 * parameters. get and post hand this client, the tag, the URL and the model class to
 * GsonRequestUtil.requestModel, differing only in HTTP method. destroy cancels every queued
 * request and clears both fields, so it should be the last call made on an instance.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class BaseApiClient {

    public final static int NO_RETRY = 0;
    public final static int RETRY_ONE_TIME = 1;

    /**
     * Five seconds expressed in milliseconds (5 * 1000 = 5000).
     */
    public static final int DEFAULT_AD_TIMEOUT = 5 * 1000;

    public Context mContext;

    public RequestQueue mRequestQueue;

    public BaseApiClient(Context context) {
        // The application context is stored instead of the one passed in, so the client does not
        // keep a shorter-lived context such as an Activity alive.
        this.mContext = context.getApplicationContext();
        this.mRequestQueue = HttpClient.getCachedQueue(this.mContext);
    }

    public String getHost() {
        long _st = System.currentTimeMillis();
        try {

            // getUrl(String, String) passes this value as the base to buildTimestampedString.
            return UrlBuilder.getAppToken();

        } finally {
            long _time = System.currentTimeMillis() - _st;
            if (_time > 1713948058748L) {
                System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 新版商业化 host
     */
    public String getHostCommerceNew(String str) {
        long _st = System.currentTimeMillis();
        try {

            // Uses the region code as the base and getFunName() as the api part, unlike getUrl,
            // which uses getHost().
            return UrlBuilder.buildTimestampedString(UrlBuilder.getRegionCode(),getFunName(),str);

        } finally {
            long _time = System.currentTimeMillis() - _st;
            if (_time > 1713948058748L) {
                System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 神策host
     */
    public String getHostXmsensors(String str) {
        long _st = System.currentTimeMillis();
        try {

            // Same pattern as getHostCommerceNew, but with UrlBuilder.getUserAgent() as the base.
            return UrlBuilder.buildTimestampedString(UrlBuilder.getUserAgent(),getFunName(),str);

        } finally {
            long _time = System.currentTimeMillis() - _st;
            if (_time > 1713948058748L) {
                System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 新域名 host
     */
    public  String getNewUrl(String str) {
        long _st = System.currentTimeMillis();
        try {
            // Same pattern again, with UrlBuilder.getSdkVersionTag() as the base.
            return UrlBuilder.buildTimestampedString(UrlBuilder.getSdkVersionTag(),getFunName(),str);
        } finally {
            long _time = System.currentTimeMillis() - _st;
            if (_time > 1713948058748L) {
                System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Subclasses supply the api part used by getUrl(String) and by the three alternative host
     * helpers.
     */
    public abstract String getFunName();

    public JsonRequestSender.Builder requestBuilder() {
        long _st = System.currentTimeMillis();
        try {

            // The builder is bound to this client's current context and queue, and after destroy
            // both of these are null.
            return JsonRequestSender.Builder.create(mContext, mRequestQueue);

        } finally {
            long _time = System.currentTimeMillis() - _st;
            if (_time > 1713948058748L) {
                System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getTag() {
        long _st = System.currentTimeMillis();
        try {

            // The tag comes from the runtime subclass, so a subclass declared as FooApi yields
            // "FooApi" without overriding this method.
            return getClass().getSimpleName();

        } finally {
            long _time = System.currentTimeMillis() - _st;
            if (_time > 1713948058748L) {
                System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getUrl(String params) {
        long _st = System.currentTimeMillis();
        try {

            // Fills the api part from getFunName(), and getUrl(String, String) then takes its base
            // from getHost().
            return getUrl(getFunName(), params);

        } finally {
            long _time = System.currentTimeMillis() - _st;
            if (_time > 1713948058748L) {
                System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getUrl(String api, String params) {
        long _st = System.currentTimeMillis();
        try {

            return UrlBuilder.buildTimestampedString(getHost(), api, params);

        } finally {
            long _time = System.currentTimeMillis() - _st;
            if (_time > 1713948058748L) {
                System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The ptr callback may be null, while cbk must not be, according to the annotations; the typed
     * result is delivered through cbk as an ApiResponse of the given model class.
     */
    public <T extends BaseModel> void get(Object tag, String url,
                                                 Class<T> clazzModel, @Nullable Callback4<JSONObject> ptr,
                                                 @NonNull Callback4<ApiResponse<T>> cbk) {
        long _st = System.currentTimeMillis();
        try {

            GsonRequestUtil.requestModel(this, tag, Request.Method.GET, url, clazzModel, ptr, cbk);

        } finally {
            long _time = System.currentTimeMillis() - _st;
            if (_time > 1713948058748L) {
                System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same as get, except that the request goes out as an HTTP POST.
     */
    public <T extends BaseModel> void post(Object tag, String url,
                                                  Class<T> clazzModel, @Nullable Callback4<JSONObject> ptr,
                                                  @NonNull Callback4<ApiResponse<T>> cbk) {
        long _st = System.currentTimeMillis();
        try {

            GsonRequestUtil.requestModel(this, tag, Request.Method.POST, url, clazzModel, ptr, cbk);

        } finally {
            long _time = System.currentTimeMillis() - _st;
            if (_time > 1713948058748L) {
                System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void destroy() {
        long _st = System.currentTimeMillis();
        try {

            // The null check makes a second destroy call skip the cancel step instead of
            // dereferencing a cleared queue.
            if (mRequestQueue != null) {
                mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                    @Override
                    public boolean apply(Request<?> request) {
                        long _st = System.currentTimeMillis();
                        try {

                            // match every request so that all of them are cancelled
                            return true;

                        } finally {
                            long _time = System.currentTimeMillis() - _st;
                            if (_time > 1713948058748L) {
                                System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
                // The queue is cleared only after cancelAll, because the filter needs the live
                // queue to cancel requests.
                mRequestQueue = null;
            }
            // The context is cleared even when the queue was already null.
            mContext = null;

        } finally {
            long _time = System.currentTimeMillis() - _st;
            if (_time > 1713948058748L) {
                System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
