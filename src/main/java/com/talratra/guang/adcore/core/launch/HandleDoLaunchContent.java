/*
 * Launches content for a position id through one shared launcher, timing the call and returning
 * the launcher's boolean unchanged.
 */
package com.talratra.guang.adcore.core.launch;

import android.content.Context;

import unnamed.ContentLauncher;
import unnamed.StringDecoder;
import unnamed.ChainedHandler;

public class HandleDoLaunchContent {

    /**
     * Created once when the class loads and shared by every call to launch.
     */
    private static ChainedHandler launcher = new ContentLauncher();

    public static boolean launch(Context context, String positionId) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = launcher.loadAd(context, positionId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058708L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
