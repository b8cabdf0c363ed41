package com.syvetor.main;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The app under the host's device setup: Robolectric's device has no external storage volume until
 * one is added (a phone has one; Environment.isExternalStorageManager reads the first), and it creates
 * none of the manifest's content providers, which a phone creates before Application.onCreate (the
 * androidx.startup provider runs the adsource Initializers). So both are done before the app starts.
 * Named in robolectric.properties.
 */
public class HostApplication extends DramaApplication {

    @Override
    public void onCreate() {
        ShadowEnvironment.addExternalDir(RuntimeEnvironment.getTempDirectory().create("sdcard").toString());
        Robolectric.setupContentProvider(InitializationProvider.class, getPackageName() + ".androidx-startup");
        super.onCreate();
    }
}
