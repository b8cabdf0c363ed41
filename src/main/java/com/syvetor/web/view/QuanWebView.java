/*
 * Wraps one BaseWebView that fills the frame and tracks whether the last main-frame load failed.
 * The WebViewClient clears the failure flag when a page starts, sets it on main-frame errors, and
 * on finish copies it into needsReload and notifies the load, result and refresh callbacks.
 * loadUrl uses needsReload to allow loading the same URL again after a failure, and setCallbacks
 * lazily creates a JS bridge from the web business service and registers it with the web view;
 * destroy tears both down.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;

import unnamed.InjectJsContainer;
import unnamed.ResultCallback;
import unnamed.ResultCallback5;
import unnamed.WebBridge;
import unnamed.WebViewCallback;

public class QuanWebView extends FrameLayout {

    private final BaseWebView webView;
    private WebBridge webBridge;
    private boolean pullToRefreshEnabled = true;
    /**
     * Set by main-frame errors during the current load; reset at each page start.
     */
    private boolean loadFailed;
    /**
     * Copy of loadFailed taken when a page finishes.
     */
    private boolean needsReload;
    private String currentUrl;
    private ResultCallback5<Boolean> loadCallback;
    private ResultCallback5<Boolean> refreshCallback;
    private ResultCallback<Boolean> webViewResultCallback;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new BaseWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadFailed = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Failure is judged once per page: errors during the load raise loadFailed, and
                // the finish callback reports success as its inverse.
                needsReload = loadFailed;
                notifyLoaded(!loadFailed);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Sub-resource errors such as a missing image are ignored; only the main document,
                // or an error with no request, marks the load failed.
                if (request == null || request.isForMainFrame()) {
                    loadFailed = true;
                }
            }
        });
    }

    public void setCallbacks(@Nullable InjectJsContainer container, @Nullable WebViewCallback callback) {
        // The bridge is created and registered once; later calls only re-run onCreate with the new
        // callback.
        if (webBridge == null) {
            webBridge = ComponentManager.getInstance().getWebBusinessService().createWebInterface();
            webView.addJavascriptObject(webBridge, null);
        }
        // A non-null callback wins over the container; with both null the bridge receives null.
        webBridge.onCreate(webView, callback != null ? callback : container);
    }

    public void enablePullToRefresh(boolean enabled) {
        pullToRefreshEnabled = enabled;
    }

    public void setOpaque(boolean opaque) {
        int color = opaque ? Color.WHITE : Color.TRANSPARENT;
        setBackgroundColor(color);
        webView.setBackgroundColor(color);
    }

    public void setLongClickEnabled(boolean enabled) {
        webView.setLongClickable(enabled);
        // When disabled, a listener that returns true consumes every long press; enabling clears
        // it.
        webView.setOnLongClickListener(enabled ? null : v -> true);
    }

    public void loadUrl(String url, boolean forceReload) {
        if (url == null) {
            return;
        }
        // Skips the current URL unless forced or the last load failed. Example: after a successful
        // load of a URL, asking for it again does nothing; after a failed one it loads again.
        if (!forceReload && url.equals(currentUrl) && !needsReload) {
            return;
        }
        currentUrl = url;
        webView.loadUrl(url);
    }

    public boolean needsReload() {
        return needsReload;
    }

    public BaseWebView getWebView() {
        return webView;
    }

    public void setLoadCallback(ResultCallback5<Boolean> callback) {
        loadCallback = callback;
    }

    public void setRefreshCallback(ResultCallback5<Boolean> callback) {
        refreshCallback = callback;
    }

    public void setWebViewResultCallback(ResultCallback<Boolean> callback) {
        webViewResultCallback = callback;
    }

    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void destroy() {
        if (webBridge != null) {
            // The bridge is detached before the web view is destroyed, and the view is removed
            // from this frame before destruction.
            webBridge.onDestroy(webView);
        }
        removeView(webView);
        webView.destroy();
    }

    /**
     * Callbacks run in a fixed order, load then result then refresh; null ones are skipped.
     */
    private void notifyLoaded(boolean success) {
        if (loadCallback != null) {
            loadCallback.onResult(success);
        }
        if (webViewResultCallback != null) {
            webViewResultCallback.onResult(success);
        }
        if (refreshCallback != null) {
            refreshCallback.onResult(success);
        }
    }
}
