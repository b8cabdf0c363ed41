/*
 * Builds a fixed lookup table from subscriber class to its EventBus subscriber metadata, so that
 * EventBus can find handler methods from this index instead of scanning the classes. The static
 * block fills the map once, when the class loads, with each entry added through register. After
 * that, getSubscriberInfo only reads the map. Each entry names the handler method, its single
 * event parameter type and the thread it runs on.
 */
package unnamed;

import com.syvetor.drama.home.DramaHomeFragment;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.drama.play.DramaBalanceView;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.play.inner.InnerDramaPlayFragment;
import com.syvetor.drama.play.ks.KSDramaPlayFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class DramaSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Only register writes to this map, and register is called only from the static initializer,
     * so the map is read-only once class initialization ends.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag asks EventBus to also look up subscriber info for superclasses.
        // ThreadMode.MAIN delivers the event on the Android main thread whatever thread posted it.
        register(new SimpleSubscriberInfo(CSJDramaPlayFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(constant.decode(new byte[]{}, new byte[]{}), DramaEvent.class, ThreadMode.MAIN),
        }));

        // This activity has three handlers, one per event type, and a posted event goes to the
        // handler whose parameter type matches it.
        register(new SimpleSubscriberInfo(DramaPlayActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(constant.decode(new byte[]{}, new byte[]{}), PlayEventSubscriber.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(constant.decode(new byte[]{}, new byte[]{}), HomeEventSubscriber.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(constant.decode(new byte[]{}, new byte[]{}), PlayActivityEventSubscriber.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(KSDramaPlayFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(constant.decode(new byte[]{}, new byte[]{}), DramaEvent.class, ThreadMode.MAIN),
        }));

        // DramaBalanceView and DramaHomeFragment both take BalanceEventSubscriber, so one posted
        // event of that type reaches every registered instance of either class.
        register(new SimpleSubscriberInfo(DramaBalanceView.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(constant.decode(new byte[]{}, new byte[]{}), BalanceEventSubscriber.class, ThreadMode.MAIN),
        }));

        // The first handler uses the longer constructor with priority 0 and sticky true, so on
        // registration it also receives the last sticky MainEventSubscriber event posted earlier.
        register(new SimpleSubscriberInfo(DramaMainFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(constant.decode(new byte[]{}, new byte[]{}), MainEventSubscriber.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(constant.decode(new byte[]{}, new byte[]{}), MainTabEventSubscriber.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(constant.decode(new byte[]{}, new byte[]{}), DramaHolderEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(InnerDramaPlayFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(constant.decode(new byte[]{}, new byte[]{}), DramaEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(DramaHomeFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(constant.decode(new byte[]{}, new byte[]{}), BalanceEventSubscriber.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Entries are keyed by subscriber class, so registering the same class twice would replace the
     * earlier entry.
     */
    private static void register(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns the stored entry as is, or null for any class never registered here.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
