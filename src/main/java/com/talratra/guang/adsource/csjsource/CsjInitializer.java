/*
 * Registers one ad source configuration with AdPlatformManager when App Startup runs this
 * initializer, and returns TRUE. Unlike the other initializers, initAdSource builds the record
 * inline and takes no Context. It pairs AdSdkAdapter with DefaultAdLoaderProvider under platform
 * id 30001. Each method times its body and prints only past a fixed threshold; otherwise it
 * returns its value as is.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoadResult;
import unnamed.AdSdkAdapter;
import unnamed.DefaultAdLoaderProvider;
import unnamed.AdPlatformManager;
import unnamed.StringDecoder;

public class CsjInitializer implements Initializer<Boolean> {
    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean result = initAdSource();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057899L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * An empty list means App Startup may run this initializer without waiting on any other.
     */
    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        List<Class<? extends Initializer<?>>> dependencies = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057899L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dependencies;
    }

    /**
     * Returns TRUE whenever addSourceConfig completes. Each call builds and adds a new record,
     * since nothing here checks for an earlier registration.
     */
    @NonNull
    public Boolean initAdSource() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadResult info = new AdLoadResult();
        info.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        info.adapterClass = AdSdkAdapter.class;
        info.loaderClass = DefaultAdLoaderProvider.class;
        info.platformId = 30001;
        info.appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The record is fully populated before it is handed to the manager.
        AdPlatformManager.addSourceConfig(info);
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057898L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
