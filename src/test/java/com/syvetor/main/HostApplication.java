/*
 * Prepares the Robolectric device and the process-wide error handler, then runs
 * DramaApplication.onCreate unchanged. The tests therefore exercise the app's own start code.
 */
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
 * A phone's runtime also sets a default handler for uncaught exceptions before any app code runs; the
 * Sensors SDK that the start brings up hands each such exception on to the handler it found, and where
 * it found none it ends the process itself (System.exit(10)), which here is the test JVM. The JVM's own
 * report ("Exception in thread ...") stands in for that handler.
 * Named in robolectric.properties.
 */
public class HostApplication extends DramaApplication {

    @Override
    public void onCreate() {
        // A handler that is already set is kept; only an empty slot is filled.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                // Prints the thread name and the stack trace in the same shape as the JVM's
                // report, and does not end the process.
                System.err.print("Exception in thread \"" + thread.getName() + "\" ");
                e.printStackTrace();
            });
        }
        ShadowEnvironment.addExternalDir(RuntimeEnvironment.getTempDirectory().create("sdcard").toString());
        // The authority is the package name plus .androidx-startup, which is how androidx.startup
        // registers its InitializationProvider.
        Robolectric.setupContentProvider(InitializationProvider.class, getPackageName() + ".androidx-startup");
        super.onCreate();
    }
}
