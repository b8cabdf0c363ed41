/*
 * Attaches LifecycleObserver objects to an activity's lifecycle using one of two strategies. A
 * FragmentActivity is itself a lifecycle owner, so ActivityRegistrar uses its lifecycle directly.
 * Any other activity gets a headless LifecycleFragment, found or added under a fixed tag, whose
 * lifecycle stands in. register picks the strategy and returns the registrar, which callers keep
 * and pass to unregister so that removal goes through the same lifecycle.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleBinder {

    /**
     * FragmentActivity is checked first because it is the subtype that owns an AndroidX lifecycle;
     * every other Activity falls back to the fragment strategy.
     */
    public static LifecycleRegistrar register(Activity activity, LifecycleObserver observer) {
        long startTime = System.currentTimeMillis();
        LifecycleRegistrar registrar;
        if ((activity instanceof FragmentActivity)) {
            registrar = new ActivityRegistrar((FragmentActivity) activity);
        } else {
            registrar = new FragmentRegistrar(activity);
        }
        registrar.register(observer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058423L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return registrar;
    }

    /**
     * A null registrar, such as when none was kept, is ignored.
     */
    public static void unregister(LifecycleRegistrar registrar, LifecycleObserver observer) {
        long startTime = System.currentTimeMillis();
        if (registrar != null) {
            registrar.unregister(observer);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058423L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface LifecycleRegistrar {
        void register(LifecycleObserver observer);

        void unregister(LifecycleObserver observer);
    }

    public static final class FragmentRegistrar implements LifecycleRegistrar {

        /**
         * Tag under which the shared lifecycle fragment is stored, so every registrar for the same
         * activity finds the same fragment.
         */
        private static final String LIFECYCLE_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        private final Activity activity;

        public FragmentRegistrar(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void unregister(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            // If no tagged fragment exists, nothing was registered this way and there is nothing
            // to remove. Any fragment under this tag is cast to LifecycleOwner, so only a
            // lifecycle-owning fragment may use it.
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(LIFECYCLE_TAG);
            if (fragment != null) {
                ((LifecycleOwner) fragment).getLifecycle().removeObserver(observer);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void register(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(LIFECYCLE_TAG);
            // The fragment is created once per activity and reused for later observers.
            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, LIFECYCLE_TAG);
                // commitAllowingStateLoss lets the commit go through even after the activity has
                // saved its state. executePendingTransactions applies it immediately, so the
                // fragment is attached and findable by tag before the next register call.
                transaction.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }
            Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            // An auto-unregistering observer is handed the lifecycle before it is added to it.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static final class ActivityRegistrar implements LifecycleRegistrar {

        /**
         * FragmentActivity is a LifecycleOwner, so no helper fragment is needed.
         */
        private final FragmentActivity activity;

        public ActivityRegistrar(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void register(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            activity.getLifecycle().addObserver(observer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void unregister(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            activity.getLifecycle().removeObserver(observer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
