/*
 * Listens on the default EventBus and restarts the AdPreloader2 singleton for every ItemWrapper
 * event; registerBus checks first, because EventBus throws on a second register.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AdCacheController {

    public void registerBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onCacheConfigUpdated(ItemWrapper event) {
        AdPreloader2.getInstance().start();
    }
}
