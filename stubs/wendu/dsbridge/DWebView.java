// Stand-in for DSBridge (wendu.dsbridge, not served by a registry): a WebView whose page calls the Java objects added under a namespace: methods annotated @JavascriptInterface taking (JSONObject) or (JSONObject, CompletionHandler); answers go back to the page's callback.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> objects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String args) {
                return DWebView.this.call(methodName, args);
            }
        }, "_dsbridge");
    }

    /** Runs the script in the page, on the main thread. */
    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    /** Calls "namespace.method" (or "method") with the page's JSON arguments {"data": ..., "_dscbstub": callback}. */
    public String call(String methodName, String argsJson) {
        int dot = methodName.lastIndexOf('.');
        String namespace = dot < 0 ? "" : methodName.substring(0, dot);
        String name = methodName.substring(dot + 1);
        Object target = objects.get(namespace);
        JSONObject result = new JSONObject();
        try {
            result.put("code", -1);
            if (target == null) {
                return result.toString();
            }
            JSONObject args = argsJson == null || argsJson.isEmpty() ? new JSONObject() : new JSONObject(argsJson);
            Object data = args.opt("data");
            // A data value that is not an object, such as a string, number or array, becomes an
            // empty JSONObject here, whereas the real bridge hands the method the data value as it
            // is.
            JSONObject arg = data instanceof JSONObject ? (JSONObject) data : new JSONObject();
            final String callback = args.optString("_dscbstub", null);
            for (Method m : target.getClass().getMethods()) {
                if (!m.getName().equals(name) || m.getAnnotation(JavascriptInterface.class) == null) {
                    continue;
                }
                Class<?>[] types = m.getParameterTypes();
                if (types.length == 2 && types[1] == CompletionHandler.class) {
                    m.invoke(target, arg, new Answer(callback));
                    result.put("code", 0);
                    return result.toString();
                }
                if (types.length == 1) {
                    Object ret = m.invoke(target, arg);
                    result.put("code", 0);
                    result.put("data", ret == null ? JSONObject.NULL : ret);
                    return result.toString();
                }
            }
        } catch (JSONException | ReflectiveOperationException e) {
            return result.toString();
        }
        return result.toString();
    }

    private final class Answer implements CompletionHandler<Object> {
        private final String callback;

        Answer(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object value) {
            if (callback == null) {
                return;
            }
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", 0);
                ret.put("data", value == null ? JSONObject.NULL : value);
            } catch (JSONException ignored) {
            }
            final String script = "try{" + callback + "(" + ret + ");delete window." + callback + "}catch(e){}";
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }
}
