/*
 * Passes each filter call on to the wrapped AdModel and returns its answer unchanged, so the
 * wrapper decides nothing of its own.
 */
package unnamed;

import org.json.JSONObject;

/**
 * <h1>功能说明：</h1>
 * 拦截器，将过滤交给被包装的拦截器处理
 * <p>
 */

public class DelegatingInterceptor implements AdModel {
    private final AdModel delegate;

    public DelegatingInterceptor(AdModel delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean filter(String str, JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();
        // With no delegate the call yields false at once, so the wrapper can be built around null
        // without throwing.
        boolean z = this.delegate != null && this.delegate.filter(str, jSONObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1713948058116L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return z;
    }
}
