/*
 * Process start-up: stores the application context, marks privacy as accepted when the saved flag
 * says so, then initializes the app starter and the ad SDK.
 */
package com.syvetor.main;

import android.app.Application;
import android.util.Log;

import unnamed.ActivityConfig;
import unnamed.AdConfig2;
import unnamed.AppBootstrap;
import unnamed.AppContextHolder;
import unnamed.AppSettings;
import unnamed.AppStarter;

public class DramaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.init(this);
        // Runs before initialize so a returning user is already marked as accepted when start-up
        // runs; first-run acceptance is handled in MainActivity.
        if (AppSettings.getInstance().isSettingFlagSet()) {
            AppStarter.getInstance().onPrivacyAccepted();
        }
        // Each init is wrapped on its own so a RuntimeException in one is logged and the other
        // still runs.
        try {
            AppStarter.getInstance().initialize(new ActivityConfig());
        } catch (RuntimeException e) {
            Log.e("DramaApplication", "startup stopped", e);
        }
        try {
            AppBootstrap.initSdkFull(this, new AdConfig2());
        } catch (RuntimeException e) {
            Log.e("DramaApplication", "ad engine start stopped", e);
        }
    }
}
