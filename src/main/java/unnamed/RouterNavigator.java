/*
 * Wraps ARouter navigation. navigate and navigateWithTransition parse an action string into a Uri
 * route and start it; on an exception they post a toast to the main thread. Their
 * NavCallback.onLost hands unmatched routes to trackLostRoute and on to trackRoute.
 * DebugFlags.isDebug() decides the toast text and whether a lost route becomes a SensorsData
 * event. buildFragment and navigateWithArgs call ARouter without these guards.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RouterNavigator {

    /**
     * navigation() without a context returns the object built for the route. A null result passes
     * the cast; a non-Fragment result throws ClassCastException.
     */
    public static Fragment buildFragment(String config) {

        Object fragment = ARouter.getInstance()
                .build(config) // 构建config中指定的路由。
                .navigation();
        return (Fragment) fragment;
    }

    /**
     * 带转场动画跳转到指定路由
     *
     * @param action 路由地址
     */
    public static void navigateWithTransition(String action, Activity activity, int anim_start, int anim_end) {

        DebugFlags.isDebug();

        if (TextUtils.isEmpty(action)) {
            return;
        }
        try {
            // Uri.parse keeps any query string in the route; withTransition gives the enter and
            // exit animations used when the activity starts from this Activity.
            ARouter.getInstance().build(Uri.parse(action))
                    .withTransition(anim_start, anim_end)
                    .navigation(activity, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {

                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            trackLostRoute(postcard);
                        }
                    });
        } catch (Exception e) {

            e.printStackTrace();
            // The toast keeps only the application context, and runOnMain moves it to the main
            // thread, since the failure may happen on another thread.
            Context context = activity.getApplicationContext();
            // When debug is on, the toast shows the exception message; otherwise it shows a fixed
            // decoded message.
            if (DebugFlags.isDebug()) {
                ThreadUtils2.runOnMain(new Runnable()
                {
                    @Override
                    public void run() {

                        ToastUtils2.showToast(context, e.getMessage());

                    }
                });

            } else {
                ThreadUtils2.runOnMain(new Runnable()
                {
                    @Override
                    public void run() {

                        ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                });
            }
        }
    }

    /**
     * 非调试模式下上报丢失的路由。
     * @param postcard
     */
    private static void trackRoute(Postcard postcard) {
        Uri uri = postcard.getUri();
        // Sends an event only outside debug mode and only when the route has a Uri. The event
        // carries the Uri string and a fixed second value; a JSON failure is printed and the event
        // dropped.
        if (!DebugFlags.isDebug()) {
            if (uri != null) {
                try {

                    JSONObject properties = new JSONObject();

                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());

                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * @param url
     */
    public static void navigateWithArgs(String url, String param) {
        // Opens a fixed route with two string extras and a boolean set to true. There is no
        // context, empty check or exception handling here.
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), param)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), url).navigation();
    }

    /**
     * 导航到指定路由的界面。
     */
    public static void navigate(String action, Context context) {
        DebugFlags.isDebug();

        if (TextUtils.isEmpty(action)) { // 空的时候就不跳转。
            return;
        }

        try {

            // Same flow as navigateWithTransition, without transition animations, using any
            // Context.
            ARouter.getInstance().build(Uri.parse(action))
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {

                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            trackLostRoute(postcard);
                        }
                    });

        } catch (Exception e) {

            e.printStackTrace();
            Context ctx = context;
            if (DebugFlags.isDebug()) {
                ThreadUtils2.runOnMain(new Runnable()
                {
                    @Override
                    public void run() {

                        ToastUtils2.showToast(ctx, e.getMessage());

                    }
                });

            } else {
                ThreadUtils2.runOnMain(new Runnable()
                {
                    @Override
                    public void run() {

                        ToastUtils2.showToast(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                });
            }
        }
    }

    /**
     * 跟踪无效路由
     */
    public static void trackLostRoute(Postcard pstCard) {
        // Both onLost handlers call this public entry, which delegates to the private trackRoute.
        trackRoute(pstCard);
    }
}
