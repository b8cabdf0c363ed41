/*
 * Wraps an ad model of type T and gives a common surface for native ads: subclasses supply the
 * content getters and this base handles showing, click registration and listener callbacks. show
 * runs prepareViews at once, then posts renderDelayed on a main-looper handler 200 ms later, which
 * passes the view to registerViews. The started flag makes registerClickViews run at most once per
 * instance. Events are posted through ThreadDispatcher.postOnMain and then delivered to the
 * current listener, if there is one. toJson builds a JSON object from the subclass content
 * getters.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the ad model held in model; this class never reads it, so its meaning is up to each
 * subclass.
 */
public abstract class NativeAdPresenter<T> {

    public static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Bound to the main looper; show queues the delayed render here and registerViews removes
     * everything queued on it.
     */
    public Handler handler;
    /**
     * May be null; each notify method reads it once into a local and skips the call when it is
     * null.
     */
    public AdListener listener;
    public List<String> trackUrls;
    public AdView2 adInfo;
    public T model;
    /**
     * One-way flag, set by the first registerViews call and never reset.
     */
    private boolean started;

    /**
     * The Handler is built on the main looper, so the presenter can be built on any thread and
     * delayed work still runs on the main thread.
     */
    public NativeAdPresenter(T model, @Nullable AdListener listener) {
        this.model = model;
        setListener(listener);
        handler = new Handler(Looper.getMainLooper());
        started = false;
    }

    // ---------------------- 抽象方法 ----------------------
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract View getAdView();

    @DrawableRes
    public abstract int getIconRes();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrls();

    public abstract String getAdvertiser();

    public abstract String getButtonText();

    public abstract void destroy2();

    public abstract boolean isValid();

    // ---------------------- 非抽象方法 ----------------------
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058418L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
        // The base version returns null; a subclass can override it to supply a title.
        return null;
    }

    public ViewGroup getContainer(ViewGroup group) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058418L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
        // Ignores group and returns null in the base version.
        return null;
    }

    /**
     * If show is called twice within 200 ms, the first delayed render calls registerViews, which
     * removes the second post before it runs.
     */
    public void show(@NonNull ViewGroup group, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        // Runs synchronously, before anything is queued, so subclass preparation is done before
        // registration.
        prepareViews(group, view);
        // Registration runs 200 ms later: a show at time t registers the view at about t+200 ms,
        // unless registerViews is called directly first and removes the post.
        handler.postDelayed(
            () -> renderDelayed(view, group),
            200L
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058418L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    public void setAdInfo(AdView2 adInfo) {
        long startTime = System.currentTimeMillis();
        this.adInfo = adInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058418L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058418L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
        // The base version returns null.
        return null;
    }

    /**
     * The notify methods read the field when they run, so a listener set here also gets events
     * that were posted but have not yet run.
     */
    public void setListener(AdListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058418L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    public void postAdClicked() {
        long startTime = System.currentTimeMillis();
        // The listener call happens later on the main thread, not inside this call.
        ThreadDispatcher.postOnMain(this::notifyAdClicked, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058418L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    /**
     * The lambda captures result, so the object is passed unchanged to dispatchAdResult when the
     * posted task runs.
     */
    public void postAdResult(ResultInfo result) {
        long startTime = System.currentTimeMillis();
        ThreadDispatcher.postOnMain(
            () -> dispatchAdResult(result),
            false
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058418L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    public int getNativeRenderTag() {
        long startTime = System.currentTimeMillis();
        // A resource id constant from the app's R class; this method reads no state.
        int renderTag = R.id.tag_native_render;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058418L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
        return renderTag;
    }

    /**
     * Empty in the base class; show calls it before the delayed render is queued.
     */
    public void prepareViews(@NonNull ViewGroup group, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058418L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    public String getAdSource() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058418L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
        // The base version returns null.
        return null;
    }

    /**
     * Returns null when no listener was given or one was cleared.
     */
    @Nullable
    public AdListener getListener() {
        long startTime = System.currentTimeMillis();
        AdListener current = this.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058418L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
        return current;
    }

    public void postAdClosed() {
        long startTime = System.currentTimeMillis();
        // Delivered as onAdClosed on the listener present when the task runs.
        ThreadDispatcher.postOnMain(this::notifyAdClosed, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058418L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    public void registerViews(@NonNull ViewGroup group, @NonNull List<View> views) {
        long startTime = System.currentTimeMillis();
        // The null token removes every pending callback and message on this handler, including a
        // render still queued by show.
        handler.removeCallbacksAndMessages(null);
        // Click views are registered only once
        if (!started) {
            // The flag is set before registerClickViews is called, so an exception there still
            // blocks any later attempt.
            started = true;
            registerClickViews(group, views);
        } else {
            // Later calls only log a warning, and the views passed in are not registered.
            Logger5.warn(null, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058418L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    public void postReady() {
        long startTime = System.currentTimeMillis();
        // Being ready is reported to the listener as onAdShow.
        ThreadDispatcher.postOnMain(this::notifyReady, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058418L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    public String getCode() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058418L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
        // The base version returns null.
        return null;
    }

    public JSONObject toJson() {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        // A JSONException ends the try block early, and the object is returned with only the
        // entries put before it.
        try {
            // Each key comes from StringDecoder. In org.json, a null value removes the key instead
            // of storing null, so missing content means a missing key.
            json.put(StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ), getHeadline());
            json.put(StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ), getBody());
            json.put(StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ), getIconUrl());
            // The image URLs are stored as one JSON array of strings.
            json.put(StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ), new JSONArray(getImageUrls()));
            json.put(StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ), getAdvertiser());
        } catch (JSONException e) {}
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058418L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        // The object is returned even when filling it failed partway.
        return json;
    }

    /**
     * Empty in the base class; it can be reached only through the first registerViews call.
     */
    public void registerClickViews(@NonNull ViewGroup group, @NonNull List<View> views) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058418L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    // ---------------------- 私有方法 ----------------------
    /**
     * 延迟渲染
     */
    private void renderDelayed(View view, ViewGroup group) {
        long startTime = System.currentTimeMillis();
        // The shown view becomes the whole click list.
        List<View> views = new ArrayList<>();
        views.add(view);
        // Going through registerViews keeps the once-only guard and clears the handler queue.
        registerViews(group, views);
        // This warning is logged on every run, even when registerViews has already logged its own
        // warning.
        Logger5.warn(null, StringDecoder.decode(
            new byte[]{}, 
            new byte[]{}
        ));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058418L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    /**
     * 分发广告结果
     */
    private void dispatchAdResult(ResultInfo result) {
        long startTime = System.currentTimeMillis();
        // Reading the field once keeps the null check and the call on the same object if
        // setListener runs in between.
        AdListener current = this.listener;
        if (current != null) {
            // An AdCallback gets the full ResultInfo through onAdError; any other listener only
            // gets onAdShowFailed, without the result.
            if (current instanceof AdCallback) {
                ((AdCallback) current).onAdError(result);
            } else {
                current.onAdShowFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058418L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    /**
     * 通知广告就绪
     */
    private void notifyReady() {
        long startTime = System.currentTimeMillis();
        AdListener current = this.listener;
        if (current != null) {
            // Called only when a listener is set; otherwise the event is dropped.
            current.onAdShow();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058418L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    /**
     * 通知广告关闭
     */
    private void notifyAdClosed() {
        long startTime = System.currentTimeMillis();
        AdListener current = this.listener;
        if (current != null) {
            // Called only when a listener is set; otherwise the event is dropped.
            current.onAdClosed();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058418L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    /**
     * 通知广告点击
     */
    private void notifyAdClicked() {
        long startTime = System.currentTimeMillis();
        AdListener current = this.listener;
        if (current != null) {
            // Called only when a listener is set; otherwise the click event is dropped.
            current.onAdClicked();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058418L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }
}
