package com.syvetor.main;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The app under the host's device setup: Robolectric's device has no external storage volume until
 * one is added (a phone has one; Environment.isExternalStorageManager reads the first), so it adds one
 * before the app starts. Named in robolectric.properties.
 */
public class HostApplication extends DramaApplication {

    @Override
    public void onCreate() {
        ShadowEnvironment.addExternalDir(RuntimeEnvironment.getTempDirectory().create("sdcard").toString());
        super.onCreate();
    }
}
