/*
 * Registers one ad source configuration with the shared AdPlatformManager when the App Startup
 * library runs this initializer. create hands off to initAdSource, which takes the record built by
 * newAdSourceInfo, passes it to addSourceConfig and then reports TRUE. Every method times its own
 * body and prints only when the elapsed milliseconds exceed a fixed threshold; otherwise it
 * returns its value unchanged.
 */
package com.talratra.guang.adsource.baidusource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoadResult;
import unnamed.AdPlatformManager;
import unnamed.StringDecoder;
import unnamed.AdLoaderCreator;
import unnamed.AdSdkInitializer2;

public class BaiduInitializer implements Initializer<Boolean> {
    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean result = initAdSource(context);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058137L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The empty list tells App Startup that no other initializer has to run before this one.
     */
    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        List<Class<? extends Initializer<?>>> dependencies = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058137L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dependencies;
    }

    /**
     * Returns TRUE once addSourceConfig returns normally; if addSourceConfig throws, the exception
     * reaches the caller instead of a FALSE result.
     */
    @NonNull
    public Boolean initAdSource(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPlatformManager.addSourceConfig(newAdSourceInfo());
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058137L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Fills the record with this source's adapter and loader classes, platform id 30001, and a
     * name and app key decoded from byte arrays. A new record is built on each call and is not
     * cached.
     */
    private AdLoadResult newAdSourceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadResult info = new AdLoadResult();
        info.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        info.adapterClass = AdSdkInitializer2.class;
        info.loaderClass = AdLoaderCreator.class;
        info.platformId = 30001;
        info.appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058137L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }
}
