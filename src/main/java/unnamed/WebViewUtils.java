/*
 * Keeps a process-wide registry of WebViews and gives static helpers for setting them up, posting
 * JSON, running scripts, routing URLs and tearing views down. setupWebView applies a fixed set of
 * settings, registers the view through addWebView and then calls removeJavascriptInterfaces. The
 * registry holds only weak references, so it never keeps a view alive. addWebView and
 * setBlockNetworkImage both change it while holding the class lock, and both drop cleared
 * references as they go. Most methods also time their own run and print the elapsed time when it
 * passes a fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

    /**
     * Registered WebViews, held weakly. It is created lazily by addWebView and stays null until
     * the first registration. Guard it with the WebViewUtils.class lock.
     */
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * Applies the image-blocking flag to every registered WebView that is still alive, and prunes
     * null or cleared references in the same pass. If nothing has ever been registered, the list
     * is null and the call does nothing.
     */
    public static void setBlockNetworkImage(boolean blockNetworkImage) {
        long startTime = System.currentTimeMillis();
        try {
            synchronized (WebViewUtils.class) {
                if (webViews != null) {
                    // Dead entries are collected and removed after the loop, because removing them
                    // from webViews while it is being iterated would throw
                    // ConcurrentModificationException.
                    ArrayList<WeakReference> invalidRef = new ArrayList<>();
                    for (WeakReference<WebView> tempRef : webViews) {
                        if (tempRef == null) {
                            invalidRef.add(tempRef);
                            continue;
                        }
                        WebView tempWebView = tempRef.get();
                        if (tempWebView == null) {
                            invalidRef.add(tempRef);
                            continue;
                        }
                        WebSettings tempWebSettings = tempWebView.getSettings();
                        if (tempWebSettings != null) {
                            tempWebSettings.setBlockNetworkImage(blockNetworkImage);
                        }
                    }
                    webViews.removeAll(invalidRef);
                }
            }
        } finally {
            // The timing sits in finally so that it covers every return path.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058534L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Wraps jsonObject in a new envelope and POSTs it to url. The envelope has two numeric fields
     * set to 0 and a third field that holds jsonObject.
     */
    public static void postJsonToUrl(final WebView webView, final String url, final JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body is encoded with the platform default charset, which is UTF-8 on Android.
        byte[] bytes = data.toString().getBytes();
        webView.postUrl(url, bytes);
        // The same url and byte array are passed to the analytics tracking helper after the real
        // post.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, bytes);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes three named JavaScript interfaces, but only on API levels below 17. On newer
     * devices, or when webView is null, it does nothing apart from the timing.
     */
    public static void removeJavascriptInterfaces(final WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tears a WebView down: it is detached from its parent first, then its children are removed,
     * and destroy comes last. Do not use the view after this call. A null view is ignored.
     */
    public static void destroyWebView(final WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                // Assumes that the parent, when present, is a ViewGroup. Any other parent type
                // would make this cast throw.
                ViewGroup parent = ((ViewGroup) webView.getParent());
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Splices every non-null param into script at the first occurrence of the marker. String
     * params are wrapped in a prefix and suffix, and params after the first are preceded by a
     * separator. Example with placeIndex 3: characters 0 to 3 are kept, the params follow, then
     * the text from index 4 on. A null or blank script, a null array or a missing marker returns
     * script unchanged.
     */
    public static String fillPlaceholders(String script, Object... param) {
        long startTime = System.currentTimeMillis();
        try {
            if (script == null || TextUtils.isEmpty(script.trim()) || param == null) {
                return script;
            }
            int placeIndex = script.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (placeIndex == -1) {
                return script;
            }
            StringBuffer sb = new StringBuffer();
            // The cut is made after the first character of the marker, so that character stays in
            // front of the inserted params and the rest of the marker follows them.
            sb.append(script.substring(0, placeIndex + 1));
            int index = 0;
            for (Object p : param) {
                // Null params are skipped without incrementing index. For params (null, 5, "a"), 5
                // is therefore appended with no separator, followed by the separator and the
                // wrapped "a".
                if (p == null) {
                    continue;
                }
                if (p instanceof String) {
                    p = StringDecoder.decode(new byte[]{}, new byte[]{}) + p + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (index == 0) {
                    sb.append(p);
                } else {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(p);
                }
                index++;
            }
            sb.append(script.substring(placeIndex + 1, script.length()));
            script = sb.toString();
            return script;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058534L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs script through the DWebView's own evaluateJavascript. A null view, or a null or blank
     * script, is skipped. Any exception is printed rather than thrown.
     */
    public static void evaluateScript(DWebView webView, String script) {
        long startTime = System.currentTimeMillis();
        if (webView != null && script != null) {
            try {
                if (!TextUtils.isEmpty(script.trim())) {
                    webView.evaluateJavascript(script);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies the standard settings to webView and registers it. A null webView or context leaves
     * the view untouched.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context context, WebView webView, boolean isDebug) {
        long startTime = System.currentTimeMillis();
        if (webView != null && context != null) {
            // Only the application context is used from here on, and only to resolve the private
            // database directory below.
            context = context.getApplicationContext();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // This switch is static, so it turns remote debugging on or off for every WebView
                // in the process, not just this one.
                WebView.setWebContentsDebuggingEnabled(isDebug);
            }
            webView.setWebChromeClient(new WebChromeClient());

            WebSettings settings = webView.getSettings();
            // If getSettings returns null, the method returns before the view is registered or its
            // interfaces are removed.
            if (settings == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058534L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);

            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);

            settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
            settings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题

            settings.setSupportZoom(true);    //是否可以缩放，默认true
            settings.setBuiltInZoomControls(true);  //是否显示缩放按钮，默认false
            settings.setDisplayZoomControls(false);  //隐藏原生的缩放控件
            settings.setAllowFileAccess(true);//设置可以访问文件
            settings.setLoadsImagesAutomatically(true);//支持自动加载图片
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setSupportMultipleWindows(false);
            settings.setDatabaseEnabled(true);

            //设置数据库路径
            settings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());

            //开启地理定位
            settings.setGeolocationEnabled(true);

            // Sets the page text zoom to 100 percent.
            settings.setTextZoom(100);

            // Pages loaded from file URLs are not allowed to reach content from other origins.
            settings.setAllowUniversalAccessFromFileURLs(false);

            // Registering here is what lets setBlockNetworkImage reach this view later.
            addWebView(webView);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            removeJavascriptInterfaces(webView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports through resultValueCallback whether the named JavaScript method checks out in the
     * page. The name is cleaned and put twice into a script template, which is evaluated
     * asynchronously. The callback receives true only when the returned string equals a fixed
     * expected value.
     */
    public static void checkJavascriptResult(WebView webView, String jsMethod, ValueCallback<Boolean> resultValueCallback) {
        long startTime = System.currentTimeMillis();
        // An empty name makes the callback receive false here.
        if (TextUtils.isEmpty(jsMethod) && resultValueCallback != null) {
            resultValueCallback.onReceiveValue(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Both patterns are regular expressions, because replaceAll is used, and each
                // match is deleted.
                jsMethod = jsMethod.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "").replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                webView.evaluateJavascript(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), jsMethod, jsMethod), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        long callbackStartTime = System.currentTimeMillis();
                        // This callback is invoked later by the WebView, after the script has run.
                        if (resultValueCallback != null) {
                            resultValueCallback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), s));
                        }
                        long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                        if (callbackElapsed > 1713948058534L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } catch (Exception e) {
                // If building or evaluating the script throws, the callback receives true.
                if (resultValueCallback != null) {
                    resultValueCallback.onReceiveValue(true);
                }
            }
        } else if (resultValueCallback != null) {
            resultValueCallback.onReceiveValue(true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Publishes a WebMessageEvent on the default EventBus to every subscribed listener. A null
     * message is dropped. Which thread a subscriber runs on depends on the thread mode it
     * declares.
     */
    public static void postWebEvent(int eventId, String message) {
        long startTime = System.currentTimeMillis();
        try {
            if (message == null) {
                return;
            }
            WebMessageEvent event = new WebMessageEvent(eventId, message);
            EventBus.getDefault().post(event);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058534L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Adds webView to the weak registry once. Null views are ignored, and a view already present
     * is not added again.
     */
    public static void addWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        try {
            if (webView == null) {
                return;
            }
            synchronized (WebViewUtils.class) {
                if (webViews == null) {
                    webViews = new ArrayList<>();
                }

                ArrayList<WeakReference> invalidRef = new ArrayList<>();
                for (WeakReference<WebView> tempRef : webViews) {
                    if (tempRef == null) {
                        invalidRef.add(tempRef);
                        continue;
                    }
                    if (tempRef.get() == null) {
                        invalidRef.add(tempRef);
                        continue;
                    }
                    // already registered
                    if (tempRef.get() == webView) {
                        // This early return skips the removeAll below, so any dead entries found
                        // earlier in the loop stay until a later pass.
                        return;
                    }
                }
                webViews.removeAll(invalidRef);

                // Adds the new entry after pruning. The reference is weak, so registering a view
                // does not stop it from being collected.
                webViews.add(new WeakReference(webView));
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058534L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Decides whether this method takes over a URL. It returns false for two prefixes, leaving
     * those URLs alone. Otherwise it returns true: special schemes are absorbed with no action,
     * and any other URL is passed to an Intent-started activity.
     */
    public static boolean handleUrl(Context context, String url) {
        long startTime = System.currentTimeMillis();
        try {
            if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    ) {
                return false;
            }
            if (isExternalScheme(url)) {
                return true;
            }
            try {
                // Builds an Intent with a fixed action and the parsed URI. Any failure to start an
                // activity is swallowed, and true is still returned.
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
            } catch (Exception e) {
                // ignored: no activity can handle the URL
            }
            return true;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058534L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Single-value form of fillPlaceholders. param is spliced in right after the first character
     * of the marker's first occurrence, with a String wrapped in the same prefix and suffix. A
     * null or blank script, a null param or a missing marker returns script unchanged.
     */
    public static String insertValue(String script, Object param) {
        long startTime = System.currentTimeMillis();
        try {
            if (script == null || TextUtils.isEmpty(script.trim()) || param == null) {
                return script;
            }
            int placeIndex = script.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (placeIndex == -1) {
                return script;
            }
            if (param instanceof String) {
                param = StringDecoder.decode(new byte[]{}, new byte[]{}) + param + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            script = script.substring(0, placeIndex + 1) + param + script.substring(placeIndex + 1, script.length());
            return script;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058534L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * @param url 处理一些特殊的Scheme
     * @return true if the url is null or starts with one of the handled scheme prefixes
     */
    private static boolean isExternalScheme(final String url) {
        // Returns true for a null url or for a url that starts with any one of the four fixed
        // prefixes. The prefixes are checked in order, and the first match returns.
        long startTime = System.currentTimeMillis();
        try {
            if (url == null) {
                return true;
            }
            if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }
            if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }
            if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }
            boolean result = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058534L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
