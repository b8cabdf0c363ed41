/*
 * Sets up a position loader whose own load, fill and show steps are switched off. It reports ready
 * to load, but canLoad and tryFill return false and showAd does nothing. Its work lies in
 * appendLoader, which accepts only ad loaders that say they are loadable. It also lies in
 * notifyLoaderSelected, which caches the selected loader under channelName and, when an observable
 * is present, moves it to the head of the list before the parent is told.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PositionAdStrategy extends AdPositionLoader {

    public PositionAdStrategy(RequestConfig2 config, PositionConfigBean configBean) {
        super(config, configBean);
        // Built once from the inherited adUnitId and mode and the config URL, and put in front of
        // later log lines; it relies on super having set adUnitId and mode first.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + mode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isReadyToLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058442L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, while canLoad always returns false.
        return true;
    }

    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058442L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int theme) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058442L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryFill(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058442L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void appendLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A loader that is not loadable is only logged and never reaches the parent's list.
        if (loader.isLoadable()) {
            super.appendLoader(loader);
        } else {
            Logger5.info(logTag, logPrefix + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058442L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaderSelected(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger5.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        // With no observable, the loader is only cached. Otherwise it is removed from its current
        // place, cached, and put at the head. Caching happens after removal, so
        // removeLoader(loader, false) cannot undo it. In both cases the parent's
        // notifyLoaderSelected then runs.
        if (observable == null) {
            cacheLoader(channelName, loader);
        } else {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(loader, false);
            cacheLoader(channelName, loader);
            pushLoaderToHead(loader);
        }
        super.notifyLoaderSelected(loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058442L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
