/*
 * Picks and runs the step that files a finished AdLoader into a shared pool, under a key text
 * taken from AdLoadController3. createLoadTask tests the loader's kind in the order feed,
 * interaction, reward, and otherwise falls back to the splash task. Each task's load follows the
 * same sequence: log, record the slot description on AdInfo2, send a report with code 3, store the
 * loader, then record the slot description again. The four tasks differ only in which controller
 * getter supplies the key and which AdLoaderPool store receives the loader.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 加载器工厂
 */
public class LoaderFactory {


    /**
     * Check order matters: a loader for which several of isFeed, isInteraction and isReward are
     * true gets the first match. A loader for which none is true gets SplashLoadTask, so any
     * unrecognised kind is handled as splash.
     */
    public static AdLoadTask createLoadTask(@NonNull AdLoader loader, AdLoadController3 adLoadController3, String adConfigId) {
        long time_getDecodedString2 = System.currentTimeMillis();
        AdLoadTask adLoadTask;
        if (loader.isFeed()) {
            adLoadTask = new FeedLoadTask(adLoadController3, adConfigId);
        } else if (loader.isInteraction()) {
            adLoadTask = new InteractionLoadTask(adLoadController3, adConfigId);
        } else if (loader.isReward()) {
            adLoadTask = new RewardLoadTask(adLoadController3, adConfigId);
        } else {
            adLoadTask = new SplashLoadTask(adLoadController3, adConfigId);
        }
        long time_getDecodedString3 = System.currentTimeMillis();
        long time0 = time_getDecodedString3 - time_getDecodedString2;
        if (time0 > 1713948058480L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadTask;
    }

    /**
     * Stores loaders in the shared cache listener under the controller's position name.
     */
    public static final class SplashLoadTask implements AdLoadTask {
        /**
         * Holds the controller despite the field name; only getPosName is read from it.
         */
        private final AdLoadController3 config;
        /**
         * Used as the log tag in load, not as a storage key.
         */
        private final String slotId;

        public SplashLoadTask(AdLoadController3 config, String slotId) {
            this.config = config;
            this.slotId = slotId;
        }

        @Override
        public void load(AdInfo2 adInfo2, AdLoader loader) {
            long time_getDecodedString = System.currentTimeMillis();
            String posName = config.getPosName();
            Logger4.info(
                    slotId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posName
            );
            // Fetched on every load rather than kept in a field, so each call uses whatever shared
            // instance AdLoaderPool returns at that moment.
            AdCacheListener cacheListener = AdLoaderPool.getSharedCacheListener();
            // The description is taken before put, so the report sent next carries the slot's
            // state from before this loader is added.
            adInfo2.setAddress2(cacheListener.describeSlot(posName));
            // Sent before the loader is stored; the code 3 and the loader id are the same for all
            // four task kinds.
            AdReporter.sendFailureReport(adInfo2, posName, 3, loader.getLoaderId());
            cacheListener.put(posName, loader);
            // Overwrites the earlier description, so adInfo2 ends up describing the slot after the
            // put.
            adInfo2.setAddress2(cacheListener.describeSlot(posName));
            long time_getDecodedString2 = System.currentTimeMillis();
            long time0 = time_getDecodedString2 - time_getDecodedString;
            if (time0 > 1713948058479L) {
                System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same sequence as the splash task, but keyed by the controller's priority text and stored
     * with putLoader in the shared AdLoaderStoreExtended.
     */
    public static final class InteractionLoadTask implements AdLoadTask {
        private final AdLoadController3 config;
        private final String slotId;

        public InteractionLoadTask(AdLoadController3 config, String slotId) {
            this.config = config;
            this.slotId = slotId;
        }

        @Override
        public void load(AdInfo2 adInfo2, AdLoader loader) {
            long time_getDecodedString = System.currentTimeMillis();
            String priorityText = config.getPriorityText();
            Logger4.info(
                    slotId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priorityText
            );
            AdLoaderStoreExtended loaderStore = AdLoaderPool.getSharedStore();
            adInfo2.setAddress2(loaderStore.describeSlot(priorityText));
            AdReporter.sendFailureReport(adInfo2, priorityText, 3, loader.getLoaderId());
            loaderStore.putLoader(priorityText, loader);
            adInfo2.setAddress2(loaderStore.describeSlot(priorityText));
            long time_getDecodedString2 = System.currentTimeMillis();
            long time0 = time_getDecodedString2 - time_getDecodedString;
            if (time0 > 1713948058480L) {
                System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keyed by the controller's state text and stored with setLoader in the shared registry store.
     * Like the other tasks, the constructor takes config first, although the fields are assigned
     * in the reverse order.
     */
    public static final class RewardLoadTask implements AdLoadTask {
        private final String slotId;
        private final AdLoadController3 config;

        public RewardLoadTask(AdLoadController3 config, String slotId) {
            this.slotId = slotId;
            this.config = config;
        }

        @Override
        public void load(AdInfo2 adInfo2, AdLoader loader) {
            long time_getDecodedString = System.currentTimeMillis();
            String stateText = config.getStateText();
            Logger4.info(
                    slotId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stateText
            );
            AdLoaderStore2 loaderStore2 = AdLoaderPool.getSharedRegistryStore();
            adInfo2.setAddress2(loaderStore2.describeSlot(stateText));
            AdReporter.sendFailureReport(adInfo2, stateText, 3, loader.getLoaderId());
            // A second load with the same state text targets the same key; what happens to the
            // earlier loader is decided by AdLoaderStore2.
            loaderStore2.setLoader(stateText, loader);
            adInfo2.setAddress2(loaderStore2.describeSlot(stateText));
            long time_getDecodedString2 = System.currentTimeMillis();
            long time0 = time_getDecodedString2 - time_getDecodedString;
            if (time0 > 1713948058479L) {
                System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keyed by the controller's count text and stored with putLoader in the shared
     * AdLoaderManager3.
     */
    public static final class FeedLoadTask implements AdLoadTask {
        private final String slotId;
        private final AdLoadController3 config;

        public FeedLoadTask(AdLoadController3 config, String slotId) {
            this.slotId = slotId;
            this.config = config;
        }

        @Override
        public void load(AdInfo2 adInfo2, AdLoader loader) {
            long time_getDecodedString = System.currentTimeMillis();
            String countText = config.getCountText();
            Logger4.info(
                    slotId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + countText
            );
            AdLoaderManager3 loaderManager = AdLoaderPool.getSharedManager();
            adInfo2.setAddress2(loaderManager.describeSlot(countText));
            AdReporter.sendFailureReport(adInfo2, countText, 3, loader.getLoaderId());
            loaderManager.putLoader(countText, loader);
            // As in the other tasks, this second describeSlot call replaces the pre-insert
            // description set at the start.
            adInfo2.setAddress2(loaderManager.describeSlot(countText));
            long time_getDecodedString2 = System.currentTimeMillis();
            long time0 = time_getDecodedString2 - time_getDecodedString;
            if (time0 > 1713948058479L) {
                System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
