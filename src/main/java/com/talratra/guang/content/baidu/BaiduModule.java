/*
 * Provides a Baidu-backed content source to the base module, identified by a fixed code and a
 * name. nativeInit registers an activity-lifecycle tracker once per module instance and loads a
 * configuration, returning whether it became ready. loadInfo hands a BaiduContentProvider and its
 * channel list to the request's CacheStore, while createLoader returns a provider directly.
 * loadInfo produces nothing when the inherited checkInit fails.
 */
package com.talratra.guang.content.baidu;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseContentModule;
import unnamed.BaiduContentProvider;
import unnamed.CacheStore;
import unnamed.ConfigLoader2;
import unnamed.ContentFactory;
import unnamed.ContentLoaderFactory;
import unnamed.InfoRequest;
import unnamed.ModelFactory2;
import unnamed.Options;
import unnamed.ActivityLifecycleTracker2;
import unnamed.StringDecoder;

/**
 * Implements ContentLoaderFactory so the same provider type can be obtained directly as well as
 * through the store callback.
 */
public final class BaiduModule extends BaseContentModule implements ContentLoaderFactory {

    /**
     * True until the first nativeInit call; it keeps the lifecycle registration to one per
     * instance.
     */
    private boolean initPending = true;

    @Override
    public int getCode() {
        long _mm = System.currentTimeMillis();
        long _ffm = System.currentTimeMillis();
        if ((_ffm - _mm) > 1713948063711L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 3001;
    }

    @Override
    public String codeName() {
        long _mm = System.currentTimeMillis();
        String method;
        method = StringDecoder.decode(new byte[]{}, new byte[]{});
        long _ffm = System.currentTimeMillis();
        if ((_ffm - _mm) > 1713948063711L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return method;
    }

    @Override
    public boolean nativeInit(Application app, Options options) {
        long _mm = System.currentTimeMillis();
        // Lifecycle callbacks are registered only once
        if (initPending) {
            initPending = false;
            app.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker2());
        }
        // Unlike the lifecycle registration, the loader is rebuilt and loaded on every nativeInit
        // call, with 30000 as its minimum version.
        ConfigLoader2 loader = ModelFactory2.create(StringDecoder.decode(new byte[]{}, new byte[]{})).setMinVersion(30000).setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loader.load(app);
        // The result is only the loader's readiness, so a repeated call can still return false
        // even though registration already happened.
        boolean ready = loader.isReady();
        long _ffm = System.currentTimeMillis();
        if ((_ffm - _mm) > 1713948063711L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ready;
    }

    @Override
    public void loadInfo(Context context, InfoRequest request, ContentConfig channel) {
        long _mm = System.currentTimeMillis();
        if (!checkInit()) {
            long _ffm = System.currentTimeMillis();
            if ((_ffm - _mm) > 1713948063711L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        CacheStore cs = request.getStore();
        if (cs == null) {
            long _ffm = System.currentTimeMillis();
            if ((_ffm - _mm) > 1713948063711L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        List<String> channelIds = channel.channelIds;
        // Fall back to a default channel when none is configured
        if (channelIds == null) {
            // This builds a fresh list, so channel.channelIds itself stays null. With no ids
            // configured, the store receives ["1090"].
            channelIds = new ArrayList<>();
            channelIds.add(String.valueOf(1090));
        }
        ContentFactory baidu = new BaiduContentProvider(context, request, channel);
        cs.onLoaded(baidu, channelIds);
        long _ffm = System.currentTimeMillis();
        if ((_ffm - _mm) > 1713948063711L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ContentFactory createLoader(Context context, InfoRequest request, ContentConfig channel) {
        long _mm = System.currentTimeMillis();
        ContentFactory result = new BaiduContentProvider(context, request, channel);
        long _ffm = System.currentTimeMillis();
        if ((_ffm - _mm) > 1713948063711L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Computed once, when the class is initialised.
     */
    public static final String moduleTag = StringDecoder.decode(new byte[]{}, new byte[]{});
}
