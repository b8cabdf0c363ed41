/*
 * Holds a context plus weak references to a WebView and its WebCallback, so keeping this object
 * does not keep either of them alive. The getters return null once a referent is collected or
 * after release, which clears both references, drops the context and sets destroyed.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * WebView及其回调的弱引用
 */
public class WeakWebViewHolder {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public Context context;
    public WeakReference<WebView> webViewRef;
    public WeakReference<WebCallback> callbackRef;
    public boolean destroyed = false;

    public WeakWebViewHolder(Context context, WebView webView, WebCallback callback){
        this.context = context;
        webViewRef = new WeakReference<>(webView);
        callbackRef = new WeakReference<>(callback);
    }

    /**
     * Returns null when the callback was collected or release has already run, so callers must
     * check the result.
     */
    public WebCallback getCallback(){
        WebCallback webCallback = null;
        if(callbackRef != null){
            webCallback = callbackRef.get();
        }
        return webCallback;
    }

    public WebView getWebView(){
        WebView webView = null;
        if(webViewRef != null){
            webView = webViewRef.get();
        }
        return webView;
    }

    public void release(){
        destroyed = true;
        if(webViewRef != null){
            webViewRef.clear();
            webViewRef = null;
        }
        if(callbackRef != null){
            callbackRef.clear();
            callbackRef = null;
        }
        context = null;
    }
}
