/*
 * Registers one ad source configuration with AdPlatformManager when App Startup calls create.
 * Control runs from create to initAdSource to newAdSourceInfo, and the record that newAdSourceInfo
 * returns goes straight to addSourceConfig. Each method times its body and prints only when the
 * elapsed milliseconds exceed a fixed threshold; otherwise it returns its value unchanged.
 */
package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoadResult;
import unnamed.AdPlatformManager;
import unnamed.StringDecoder;
import unnamed.AdLoaderDispatcher;
import unnamed.GdtSdkProvider;

public class GdtInitializer implements Initializer<Boolean> {

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean result = initAdSource(context);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058154L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returning an empty list lets App Startup run this initializer with no prerequisite
     * initializers.
     */
    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        List<Class<? extends Initializer<?>>> dependencies = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058154L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dependencies;
    }

    /**
     * Reports TRUE after registration; an exception from addSourceConfig reaches the caller
     * instead of producing FALSE.
     */
    @NonNull
    public Boolean initAdSource(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPlatformManager.addSourceConfig(newAdSourceInfo());
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058154L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Pairs GdtSdkProvider as adapter with AdLoaderDispatcher as loader under platform id 30002,
     * the same id that KuaishouInitializer uses. The name and app key are decoded from byte
     * arrays, and a new record is built on each call.
     */
    private AdLoadResult newAdSourceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadResult info = new AdLoadResult();
        info.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        info.adapterClass = GdtSdkProvider.class;
        info.loaderClass = AdLoaderDispatcher.class;
        info.platformId = 30002;
        info.appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058154L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }
}
