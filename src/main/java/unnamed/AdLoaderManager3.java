/*
 * Declares a registry of ad loaders kept under slot keys, with ways to get one, obtain one with a
 * fallback default, add, replace, remove, test for, peek at, count and list them. It also inherits
 * the slot statistics contract of AdSlotStats, so any implementation must provide both.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderManager3 extends AdSlotStats {
    /**
     * As an interface field it is implicitly public static final, so this decode runs once, when
     * the interface is initialized.
     */
    String encodedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public AdLoader getAdLoader(String tag, boolean flag);

    public AdLoader obtainLoader(String slotKey, @Nullable AdLoader defaultLoader, boolean replace, boolean predicate);

    public void removeLoader(String slotKey);

    public void putLoader(String slotKey, AdLoader loader);

    public void replaceLoader(String slotKey, AdLoader newLoader);

    public boolean hasLoader(String slotKey);

    public AdLoader peekLoader(String slotKey);

    public int countLoaders(String slotKey, boolean validateState);

    public AdLoader[] getLoaders(String key, @Nullable AdLoader exclude, boolean includeInvalid);
}
