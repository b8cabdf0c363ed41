/*
 * Static helpers that set up and drive DWebView and WebView instances: two setup routines apply
 * WebSettings, a URL router hands links to other activities, script helpers run fixed snippets,
 * and URL helpers check, prefix and encode strings. initWebView installs a WebViewClient that
 * gives a WebPageListener the first say over page-finish and URL-loading events.
 * initWebViewWithDatabase adds each view to a shared list of weak references.
 * setBlockNetworkImages later walks that list to change image loading on every live view. Both
 * methods guard the list with the WebViewHelper.class lock and drop cleared references as they go.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {
    /**
     * Value that urlEncode returns when the charset name it uses is rejected.
     */
    public static final String FALLBACK_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created lazily by addWebViewRef and read or changed only under the WebViewHelper.class lock;
     * weak references let registered views be collected, and cleared entries are pruned on later
     * passes.
     */
    private static ArrayList<WeakReference<DWebView>> webViewRefs;

    /**
     * 向 WebView 发送一条 POST 请求，并带上 JSON 数据
     */
    public static void postJson(WebView webView, String url, JSONObject jSONObject) {
        // The caller's object becomes one of three fields in a new envelope; the other two keys
        // are both set to 0.
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (Exception e) {
            // put throws JSONException on bad input; the error is only printed, and the envelope
            // is still posted with whatever keys were added before the failure.
            e.printStackTrace();
        }
        // The body is the UTF-8 bytes of the envelope's JSON text, sent as the POST body to url.
        byte[] bytes = jSONObject2.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, bytes);
        // Reports the same url and body to the analytics auto-track helper after the request
        // starts.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, bytes);
    }

    /**
     * A null string counts as a match, and any of four decoded prefixes also matches;
     * openExternalUrl treats a match as handled without launching anything.
     */
    private static boolean isSpecialScheme(String str) {
        if (str == null) {
            return true;
        }
        if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 初始化并配置 WebView 的行为。
     */
    @TargetApi(19)
    public static void initWebView(DWebView webView, boolean debuggable, WebPageListener listener) {
        // 1. 检查 WebView 是否为 null
        if (webView == null) {
            return;
        }

        // 2. 设置覆盖滚动模式
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER); // 禁止滚动超出边界

        // 3. 设置 WebView 的调试模式（仅限 API >= 19）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This flag is static and process-wide, so it affects every WebView in the app, not
            // just this one.
            WebView.setWebContentsDebuggingEnabled(debuggable); // 根据参数决定是否启用调试
        }

        // 4. 设置 WebChromeClient
        webView.setWebChromeClient(new WebChromeClient());

        // 5. 获取和设置 WebSettings
        WebSettings settings = webView.getSettings();
        // Returning here also skips the WebViewClient below, so the listener is never attached
        // when settings are unavailable.
        if (settings == null) {
            return; // 如果 settings 为 null，直接返回
        }

        // 6. 配置 WebSettings
        settings.setJavaScriptEnabled(true); // 启用 JavaScript
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 允许 JavaScript 打开新窗口
        settings.setAllowFileAccessFromFileURLs(false); // 不允许从文件 URL 访问其他文件内容
        settings.setAllowUniversalAccessFromFileURLs(false); // 不允许从文件 URL 访问任意来源的内容
        settings.setAllowContentAccess(true); // 允许内容访问
        settings.setAppCacheEnabled(true); // 启用应用缓存
        settings.setDomStorageEnabled(true); // 启用 DOM 存储
        settings.setUseWideViewPort(true); // 使用广视口
        settings.setLoadWithOverviewMode(true); // 加载时使用概览模式
        settings.setSupportZoom(true); // 支持缩放
        settings.setBuiltInZoomControls(true); // 启用内置缩放控件
        settings.setDisplayZoomControls(false); // 不显示缩放控件
        settings.setAllowFileAccess(false); // 不允许文件访问
        settings.setLoadsImagesAutomatically(true); // 自动加载图片
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 使用默认缓存模式
        settings.setSupportMultipleWindows(false); // 不支持多窗口
        settings.setDatabaseEnabled(false); // 不启用数据库存储
        settings.setGeolocationEnabled(false); // 不启用地理位置权限

        // 7. 设置混合内容模式（仅限 API >= 21）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW); // 不允许混合内容
        }

        // 8. 在旧系统上移除有风险的 JavaScript 接口，并传出 User-Agent
        removeUnsafeJavascriptInterfaces(webView);
        // The user-agent string read after configuration is passed on to DeviceInfo2.
        DeviceInfo2.setCustomDeviceId(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false); // 允许媒体播放不需要用户手势

        // 9. 设置 WebViewClient
        webView.setWebViewClient(new WebViewClient() {

            /**
             当页面加载完成时被调用。
             */
            @Override
            public void onPageFinished(WebView webView, String str) {
                // listener is the captured parameter; when it is null, pages finish with only the
                // default behaviour.
                WebPageListener webPageListener = listener;
                if (webPageListener != null) {
                    webPageListener.onPageFinished(webView, str); // 调用监听器
                }
                super.onPageFinished(webView, str); // 调用父类方法
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                WebPageListener webPageListener = listener;
                // The listener gets the first chance; true consumes the URL, otherwise the default
                // client's decision applies, which lets the WebView load it.
                if (webPageListener != null && webPageListener.shouldOverrideUrl(webView, url)) {
                    return true; // 如果监听器处理了该 URL
                }
                return super.shouldOverrideUrlLoading(webView, url); // 调用父类方法
            }
        });
    }
    /**
     * url must not be null, since startsWith runs before isSpecialScheme's null check. URLs with
     * either of the first two prefixes launch an activity only when they also end with the decoded
     * suffix, and return true only if startActivity does not throw. Special schemes return true
     * without launching. Every other URL is sent to an activity and reports true even when the
     * launch throws.
     */
    public static boolean openExternalUrl(Context context, String url) {
        boolean startsWith = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean handled = false;
        if (startsWith || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
                    handled = true;
                } catch (Exception e) {
                }
            }
        } else if (isSpecialScheme(url)) {
            return true;
        } else {
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
                return true;
            } catch (Exception e2) {
                return true;
            }
        }
        return handled;
    }
    public static void runJavascript(BaseWebView baseWebView, String str) {
        try {
            // Null views, null scripts and scripts that are blank after trimming are ignored; any
            // exception from evaluation is printed, not rethrown.
            if (!(baseWebView == null || str == null || TextUtils.isEmpty(str.trim()))) {
                baseWebView.evaluateJavascript(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // 在 API 17 以下的系统上移除系统自带的 JavaScript 接口
    public static void removeUnsafeJavascriptInterfaces(WebView webView) {
        // Runs only below API 17; on newer systems this method does nothing.
        if (webView != null && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static void injectScript(DWebView webView) {
        // Runs one fixed decoded script through evaluateScript.
        evaluateScript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // API 19 及以上用 evaluateJavascript 执行脚本，否则通过 loadUrl 加载
    private static void evaluateScript(DWebView webView, String str) {
        // On API 19 and above the prefixed script runs through evaluateJavascript with no
        // callback, so its result is discarded.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, null);
            return;
        }
        // Older systems get a different decoded prefix and load the script as a URL, which is also
        // reported to the tracking helper.
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
        webView.loadUrl(str2);
        SensorsDataAutoTrackHelper.loadUrl2(webView, str2);
    }
    public static boolean containsMarker(String str) {
        // Null yields false; otherwise true if either decoded marker appears anywhere in the
        // string.
        return str != null && (str.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || str.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
    public static void injectInitScript(DWebView webView) {
        evaluateScript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public static void injectReadyScript(DWebView webView) {
        evaluateScript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public static void injectScriptByFlag(DWebView webView, boolean z) {
        // The flag chooses between two fixed decoded scripts.
        evaluateScript(webView, z ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 15) {
            // The view leaves its parent first, so destroy never runs on a view still in a layout.
            ViewGroup viewGroup = (ViewGroup) webView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(webView);
            }
        }
        webView.removeAllViews();
        // After destroy the view must not be used again.
        webView.destroy();
    }
    public static boolean isValidUrl(String str) {
        // The decoded pattern is compiled on every call, and both it and the input are trimmed;
        // matches() requires the whole string to match, and a null str throws.
        boolean matches = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}).trim()).matcher(str.trim()).matches();
        return matches ? true : matches;
    }
    public static boolean goBackIfPossible(WebView webView) {
        // Returns whether a back navigation was started; with empty history nothing happens.
        if (!webView.canGoBack()) {
            return false;
        }
        webView.goBack();
        return true;
    }
    public static String urlEncode(@NonNull String str) {
        try {
            // Prepends a decoded prefix to the URL-encoded string, using a decoded charset name.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return FALLBACK_URL;
        }
    }
    /**
     * shouldOverrideUrl returning true tells the WebViewClient that the URL is consumed.
     */
    public interface WebPageListener {
        void onPageFinished(WebView webView, String str);
        boolean shouldOverrideUrl(WebView webView, String str);
    }
    /**
     * Registers a view once, comparing by identity. Example: with [ref(A), cleared ref], adding B
     * removes the cleared ref and gives [ref(A), ref(B)]; adding A again returns early, and stale
     * entries seen in that pass stay.
     */
    public static void addWebViewRef(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewHelper.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<>();
            }
            // Stale references are gathered separately, because removing them while the iterator
            // is running would throw ConcurrentModificationException.
            ArrayList arrayList = new ArrayList();
            Iterator<WeakReference<DWebView>> it = webViewRefs.iterator();
            while (it.hasNext()) {
                WeakReference next = it.next();
                if (next == null) {
                    arrayList.add(next);
                } else if (next.get() == null) {
                    arrayList.add(next);
                } else if (next.get() == webView) {
                    return;
                }
            }
            // removeAll compares WeakReference objects by identity, so it removes exactly the
            // collected entries.
            webViewRefs.removeAll(arrayList);
            webViewRefs.add(new WeakReference<>(webView));
        }
    }
    @TargetApi(19)
    public static void initWebViewWithDatabase(Context context, DWebView webView, boolean debuggable) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(debuggable);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // getDir with mode 0 (private) gives an app-private directory, creating it if needed;
        // context must be non-null.
        settings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath());
        settings.setGeolocationEnabled(true);
        // Registration happens only after settings are confirmed non-null, so a view that has no
        // settings is never tracked.
        addWebViewRef(webView);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        removeUnsafeJavascriptInterfaces(webView);
        SensorsTracker.showWebView(webView);
        DeviceInfo2.setCustomDeviceId(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
    }
    public static String normalizeUrl(@NonNull String url) {
        String str;
        // URLs starting with the first decoded prefix get a second decoded string put in front
        // before validation.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        } else {
            str = url;
        }
        // A string that passes isValidUrl is returned unchanged; any other string is encoded whole
        // and given urlEncode's prefix.
        if (isValidUrl(str)) {
            return str;
        }
        return urlEncode(str);
    }
    /**
     * Affects only views registered through addWebViewRef; views set up only by initWebView are
     * not reached.
     */
    public static void setBlockNetworkImages(boolean blockNetworkImages) {
        DWebView webView;
        WebSettings settings;
        synchronized (WebViewHelper.class) {
            if (webViewRefs == null) {
                // Nothing has been registered yet, so there is nothing to change.
                return;
            }
            ArrayList staleRefs = new ArrayList();
            Iterator<WeakReference<DWebView>> it = webViewRefs.iterator();
            while (it.hasNext()) {
                WeakReference<DWebView> ref = it.next();
                if (ref == null) {
                    staleRefs.add(ref);
                } else if ((webView = ref.get()) == null) {
                    staleRefs.add(ref);
                } else if ((settings = webView.getSettings()) != null) {
                    settings.setBlockNetworkImage(blockNetworkImages);
                }
            }
            // Cleared references found during this pass are dropped, while live views keep the new
            // image-blocking setting.
            webViewRefs.removeAll(staleRefs);
        }
    }
}
