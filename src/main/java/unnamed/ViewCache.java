/*
 * Caches views by string key through weak references, so the cache never keeps a view from being
 * garbage collected. findView returns null when the key is absent or its view has been collected,
 * and putView re-wraps a key only when needed. clear on a non-empty cache nulls the map, after
 * which putView does nothing and findView always returns null.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ViewCache {
    /**
     * Becomes null once clear runs on a non-empty map and is never recreated.
     */
    private Map<String, WeakReference<? extends View>> views = new HashMap<>();

    public void clear() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, WeakReference<? extends View>> map = this.views;
        // An empty map is left as is, so clearing an empty cache keeps it usable, while clearing a
        // non-empty one disables it for good.
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, WeakReference<? extends View>> entry : this.views.entrySet()) {
                WeakReference<? extends View> value = entry.getValue();
                if (value != null) {
                    value.clear();
                }
            }
            this.views.clear();
            // From here on, putView and findView see null and return early.
            this.views = null;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713948058314L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713948058314L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public View findView(String str) {
        View view = null;
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, WeakReference<? extends View>> map = this.views;
        if (map == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713948058314L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A key that was never put gives null here, and so does a null key.
        WeakReference<? extends View> weakReference = map.get(str);
        if (weakReference != null) {
            // get() returns null once the view has been collected, so a stale entry reads the same
            // as a missing one.
            view = (View) weakReference.get();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713948058314L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public <T extends View> void putView(String str, T t) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, WeakReference<? extends View>> map = this.views;
        if (map == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713948058314L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        WeakReference<? extends View> weakReference = map.get(str);
        // Replaces the entry when the key is absent, its view has been collected, or a different
        // view is stored. Putting the same view twice keeps the existing reference.
        if (weakReference == null || weakReference.get() == null || weakReference.get() != t) {
            this.views.put(str, new WeakReference<>(t));
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713948058314L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
