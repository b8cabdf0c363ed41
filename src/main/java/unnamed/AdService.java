/*
 * Implements IAdService. It builds ad components from AdParams, attaches and shows them, answers
 * readiness checks, loads a draw-widget fragment and lists cached loaders for a unit. Every create
 * method ends in createAdComponent, so all of them yield a RewardAdController wrapping the given
 * params. Readiness depends on AppBootstrap having finished initialization.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.syvetor.basis.componentprovider.IAdService;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AdService implements IAdService {

    public AdComponent createAdComponent(AdParams params) {
        return new RewardAdController(params);
    }

    public AdComponent createAd(AdParams params, AdListener4 listener) {
        AdComponent component = createAdComponent(params);
        component.setListener(listener);
        return component;
    }

    public AdComponent createSizedAd(Activity activity, AdParams params, AdListener4 listener) {
        // Mutates the caller's params, so the activity stays set on them after this call.
        params.setActivity(activity);
        return createAd(params, listener);
    }

    public AdComponent createSplashAd(AdParams params, AdListener4 listener) {
        return createAd(params, listener);
    }

    public AdComponent createRewardAd(AdParams params) {
        return createAdComponent(params);
    }

    public void showAd(Activity activity, JSONObject json, AdComponent component) {
        ViewGroup container = component.getAdParams().getContainer();
        // Attaches the container to the activity's content view only when it has no parent,
        // because adding a view that already has a parent throws. The size comes from the current
        // bounds: left 10 and right 310 give a width of 300, and a container never laid out gets 0
        // by 0.
        if (container != null && container.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(container, new ViewGroup.LayoutParams(
                    container.getRight() - container.getLeft(), container.getBottom() - container.getTop()));
        }
        component.show(activity);
    }

    public boolean isAdValid(String adId) {
        return !TextUtils.isEmpty(adId) && AppBootstrap.isInitialized();
    }

    public boolean isAdDisabled(String placementId) {
        // The result depends only on AppBootstrap initialization and is the same for every
        // placement.
        return !AppBootstrap.isInitialized();
    }

    public void loadDrawWidget(Context context, boolean enableRefresh, int progressStyle, DrawAdProvider provider,
                               Function2<? super Fragment, ? super Integer, Unit> callback) {
        Fragment fragment = new DrawWidgetLoader().loadDrawWidget(enableRefresh, progressStyle, provider).getFragment();
        // The callback runs only when a fragment was produced, always with 0 as its second
        // argument; otherwise the caller is never called back.
        if (fragment != null) {
            callback.invoke(fragment, 0);
        }
    }

    public List<ValidCache> getValidCaches(String unitId, int count) {
        List<ValidCache> caches = new ArrayList<>();
        Set<PrioritizedAdLoader> entries = AdLoaderPool.getSharedStore().getEntries(unitId);
        if (entries != null) {
            for (PrioritizedAdLoader entry : entries) {
                AdLoader loader = entry.loader;
                if (loader != null && loader.isValid() && !loader.isShown()) {
                    caches.add(new ValidCache(String.valueOf(loader.getAdId()), loader.getEcpm(),
                            (double) entry.getRemainingTime()));
                }
            }
        }
        // Sorts by ValidCache's natural order, then keeps the first count entries in a new list
        // detached from the sublist. For example, 5 hits with count 3 return 3 entries, and count
        // 0 returns an empty list.
        Collections.sort(caches);
        return caches.size() > count ? new ArrayList<>(caches.subList(0, count)) : caches;
    }
}
