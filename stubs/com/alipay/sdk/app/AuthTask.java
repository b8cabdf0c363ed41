// Stand-in for the Alipay SDK (not served): authV2 answers a failed sign-in (resultStatus 4000), as with no Alipay account to sign in with.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /**
     * Ignores authInfo and always gives 4000, while Alipay's authV2 runs the actual sign-in.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "sign-in unavailable (stand-in)");
        return result;
    }
}
