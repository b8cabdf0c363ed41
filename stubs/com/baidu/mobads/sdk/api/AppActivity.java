// Stand-in for the Baidu Mobads SDK (not served): the SDK's landing-page activity.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
    public static void canLpShowWhenLocked(boolean can) {
    }
}
