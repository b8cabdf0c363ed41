// Stand-in for the Alipay SDK (not served): payV2 answers unpaid (resultStatus 4000); only a test's own call to answerPaidForTest makes it answer paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: true makes every later payV2 answer paid, false (the default) unpaid. */
    public static void answerPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTest) {
            result.put("resultStatus", "9000");
            result.put("result", "{}");
            result.put("memo", "paid (test)");
        } else {
            result.put("resultStatus", "4000");
            result.put("result", "");
            result.put("memo", "unpaid (stand-in)");
        }
        return result;
    }
}
