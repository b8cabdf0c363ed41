/*
 * Turns a platform name into an ad adapter and then into an ad loader by reflection. Both
 * getAdapter and createAdLoader look up the same AdLoadResult through
 * AdPlatformManager.getSourceConfig, using adapterClass for the adapter and loaderClass for the
 * loader factory. createAdLoader finds the platform through the adapter's getPlatformName, so it
 * expects an adapter made for a configured platform. Every failure, from a missing config to a
 * failing constructor, ends in a null return rather than an exception.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderManager {

    /**
     * Class.newInstance needs an accessible no-argument constructor. A null class, a failing
     * constructor or a class that is not a BaseAdController (ClassCastException) all yield null.
     * Only a successful instance is logged, together with its platform name.
     */
    private static BaseAdController instantiateAdapter(Class<?> adapterClass) {
        long start = System.currentTimeMillis();

        BaseAdController adapter = null;
        try {
            if (adapterClass != null) {
                adapter = (BaseAdController) adapterClass.newInstance();
            }
        } catch (Exception e) {
            adapter = null;
        }

        if (adapter != null) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +adapter.getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +adapter);
        }

        long end = System.currentTimeMillis() - start;
        if (end > 1713948058432L + 1) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adapter;
    }

    public static BaseAdController getAdapter(String name) {

        long start = System.currentTimeMillis();

        // A null config means the name is not registered, so no reflection is tried.
        AdLoadResult aLoadResult = AdPlatformManager.getSourceConfig(name);
        if (aLoadResult != null) {
            BaseAdController adapter = instantiateAdapter(aLoadResult.adapterClass);
            long end = System.currentTimeMillis() - start;
            if (end > 1713948058432L + 1) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return adapter;
        }

        long end = System.currentTimeMillis() - start;
        if (end > 1713948058432L + 1) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    private static AdLoaderFactory instantiateLoaderFactory(Class<?> factoryClass) {
        long start = System.currentTimeMillis();

        AdLoaderFactory factory = null;
        try {
            // There is no null check here: a null factoryClass throws NullPointerException, which
            // the catch turns into a null return like any other failure.
            factory = (AdLoaderFactory) factoryClass.newInstance();
        } catch (Exception e) {
            long end = System.currentTimeMillis() - start;
            if (end > 1713948058432L + 1) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        long end = System.currentTimeMillis() - start;
        if (end > 1713948058432L + 1) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return factory;
    }

    public static AdLoader createAdLoader(Context ctx, BaseAdController adapter, PositionConfigBean.PositionConfigItem positionCfg, AdListener listener, PanelState panelConfig, String adpositionid) {
        long start = System.currentTimeMillis();

        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adpositionid + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The name is empty, not null, when there is no adapter, so the config lookup and the
        // warning below still receive a String.
        String loaderName = "";
        if (adapter != null) {
            loaderName = adapter.getPlatformName();
        }

        AdLoadResult lResult = AdPlatformManager.getSourceConfig(loaderName);
        AdLoaderFactory loaderFac = null;
        if (lResult != null) {
            loaderFac = instantiateLoaderFactory(lResult.loaderClass);
        }

        if (loaderFac != null) {

            // All six arguments go to the factory unchanged; this method does not check ctx,
            // positionCfg or listener.
            AdLoader loader = loaderFac.createLoader(ctx, adapter, positionCfg, listener,panelConfig, adpositionid);
            long end = System.currentTimeMillis() - start;
            if (end > 1713948058432L + 1) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }

        // Reached when the config is missing or the factory could not be built; the warning names
        // the platform, which may be empty.
        Logger5.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis() - start;
        if (end > 1713948058432L + 1) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

}
