/*
 * Keeps a Catalog's categories in an MMKV store as one JSON entry per category, keyed by its
 * title, plus an index string that joins all titles with a separator and a write timestamp. A
 * process-wide map of soft references holds the last Catalog in memory. getRecordSet reads that
 * map first and falls back to loadFromStore, which rebuilds a Catalog from the index.
 * saveRecordSetAsync updates the memory entry at once and hands writeRecordSet to a background
 * thread, which rewrites the entries and index and then drops entries whose titles left the index.
 * Each method times itself and prints only when the elapsed time exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MmkvCache {
    public static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String staleKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dataKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String indexKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Only the dataKey entry is used. The soft reference lets the garbage collector reclaim the
     * Catalog under memory pressure, and the next getRecordSet then reloads it from the store.
     */
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>();

    public static void saveRecordSetAsync(Catalog recordSet) {
        long start = System.currentTimeMillis();
        // A null or empty categories list makes the call a no-op, leaving memory and store
        // unchanged even when items is non-empty.
        if (recordSet == null || recordSet.getCategories() == null || recordSet.getCategories().isEmpty()) {
            long consumed = System.currentTimeMillis() - start;
            if (consumed > 1713948058471L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The memory entry is set before the write is queued, so getRecordSet returns this catalog
        // at once while the disk write is still pending.
        memoryCache.put(dataKey, new SoftReference<Object>(recordSet));

        ThreadDispatcher.executeAsync(() -> {
            long beginTime = System.currentTimeMillis();
            writeRecordSet(recordSet);
            long end = System.currentTimeMillis() - beginTime;
            if (end > 1713948058471L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end = System.currentTimeMillis() - start;
        if (end > 1713948058471L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void updateRecord(Catalog.Category category) {
        long start = System.currentTimeMillis();
        // On a memory hit this is the cached instance, so setSections below changes the cached
        // Catalog directly. Items and categories are merged into one set to search both lists.
        Catalog catalog = getRecordSet();
        Set<Catalog.Category> catalogSet = new HashSet<>();

        if (catalog != null) {
            if (catalog.getItems() != null) {
                catalogSet.addAll(catalog.getItems());
            }

            if (catalog.getCategories() != null) {
                catalogSet.addAll(catalog.getCategories());
            }
        }

        if (catalogSet.size() > 0) {
            for (final Catalog.Category catalogCategory : catalogSet) {
                // category.getTitle() must be non-null. Every category whose title matches gets
                // the new sections and its own async write. Categories with no matching title are
                // not written.
                if (category.getTitle().equals(catalogCategory.getTitle())) {
                    catalogCategory.setSections(category.getSections());

                    ThreadDispatcher.executeAsync(() -> {
                        long beginTime = System.currentTimeMillis();
                        encodeRecord(MmkvOpener.openStore(storeName), catalogCategory);
                        long end = System.currentTimeMillis() - beginTime;
                        if (end > 1713948058471L) {
                            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), (StringDecoder.decode(new byte[]{}, new byte[]{}) + catalogCategory.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + category.getSections().size()));
                }
            }
        }

        long end = System.currentTimeMillis() - start;
        if (end > 1713948058471L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns null when the index is missing or empty, and getRecordSet then caches nothing.
     */
    private static Catalog loadFromStore() {
        long start = System.currentTimeMillis();
        MMKV mmkv = MmkvOpener.openStore(storeName);
        long beginTime = System.currentTimeMillis();
        Catalog catalog = null;
        try {
            String indexString = mmkv.decodeString(indexKey);
            String[] indexArray = null;
            if (!TextUtils.isEmpty(indexString)) {
                // Splits with the same separator writeRecordSet joins titles with. String.split
                // treats it as a regular expression, and the index order becomes the category
                // order.
                indexArray = indexString.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (indexArray != null && indexArray.length > 0) {
                // Titles from both items and categories were indexed, so the loaded Catalog puts
                // them all into categories and leaves items unset.
                catalog = new Catalog();
                ArrayList<Catalog.Category> categories = new ArrayList<>();
                catalog.setCategories(categories);
                for (String categoryKey : indexArray) {
                    //新增数据的时候，可能会导致索引在，但是数据还没存进去
                    String categoryJson = mmkv.decodeString(categoryKey);
                    if (!TextUtils.isEmpty(categoryJson)) {
                        categories.add(JSON.parseObject(categoryJson, Catalog.Category.class));
                    }
                }
            }
        } catch (Exception e) {
            // A read or parse failure midway returns the Catalog built so far, with only the
            // categories parsed before the failure.
            ErrorReport errorReport = new ErrorReport();
            errorReport.message = e.getMessage();
            errorReport.tag = StringDecoder.decode(new byte[]{-39, -67, -123, -36, -71, -91, -34, -76, -110, -44, -71, -102, -36, -70, -91, -47, -98, -82, -42, -90, -105}, new byte[]{});
            EventReporter2.reportBean(errorReport);
        } finally {
            // Runs on success and failure alike, logging how long the read took.
            Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - beginTime));
            long end = System.currentTimeMillis() - start;
            if (end > 1713948058471L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return catalog;
    }


    public static boolean hasStoredData() {
        long start = System.currentTimeMillis();
        String jsonString = null;
        boolean isNotEmpty = false;
        try {
            // True only when the string under dataKey is non-empty. On a read failure it reports
            // the string read so far, possibly null, and returns false.
            jsonString = MmkvOpener.openStore(storeName).decodeString(dataKey, null);
            isNotEmpty = !TextUtils.isEmpty(jsonString);
        } catch (Exception e) {
            ErrorReport errorReport = new ErrorReport();
            errorReport.message = jsonString;
            errorReport.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportBean(errorReport);
        } finally {
            long end = System.currentTimeMillis() - start;
            if (end > 1713948058471L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return isNotEmpty;
    }


    public static void insertRecord(Catalog.Category category) {
        long start = System.currentTimeMillis();
        // Writes only the category's own entry off-thread. The index and memory cache are not
        // updated, and loadFromStore reads only titles listed in the index.
        ThreadDispatcher.executeAsync(() -> {
            long beginTime = System.currentTimeMillis();
            encodeRecord(MmkvOpener.openStore(storeName), category);
            long end = System.currentTimeMillis() - beginTime;
            if (end > 1713948058471L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // getSections() must be non-null. This log runs before the queued write has necessarily
        // finished.
        Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + category.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + category.getSections().size());
        long end = System.currentTimeMillis() - start;
        if (end > 1713948058471L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @WorkerThread
    private static void writeRecordSet(Catalog recordSet) {
        long start = System.currentTimeMillis();

        if (recordSet == null) {
            long end = System.currentTimeMillis() - start;
            if (end > 1713948058471L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        MMKV mmkv = MmkvOpener.openStore(storeName);
        // staleKey is removed before anything else is written.
        mmkv.remove(staleKey);
        StringBuilder titleSb = new StringBuilder();
        List<Catalog.Category> combineList = new ArrayList<>();
        // Items are encoded before categories. A title present in both lists is written twice, so
        // the categories version is stored, and the title appears twice in the index.
        if (recordSet.getItems() != null) {
            combineList.addAll(recordSet.getItems());
        }
        if (recordSet.getCategories() != null) {
            combineList.addAll(recordSet.getCategories());
        }
        try {
            for (int i = 0; i < combineList.size(); i++) {
                encodeRecord(mmkv, combineList.get(i));
                titleSb.append(combineList.get(i).getTitle());
                // The separator goes between titles only. For titles A, B and C the index is A,
                // sep, B, sep, C, with no trailing separator.
                if (i != combineList.size() - 1) {
                    titleSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            String indexString = titleSb.toString();
            // The old index is read before it is overwritten so removeStaleKeys can compare old
            // and new titles.
            String staleIndexString = mmkv.decodeString(indexKey);
            mmkv.encode(indexKey, indexString);

            mmkv.encode(timestampKey, System.currentTimeMillis());

            removeStaleKeys(mmkv, staleIndexString, indexString);
            Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + indexString);
        } catch (Exception e) {
            e.printStackTrace();
            Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1713948058471L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Catalog getRecordSet() {
        long start = System.currentTimeMillis();
        // A missing entry or a cleared soft reference gives null, which falls through to loading
        // from the store.
        Object object = memoryCache.get(dataKey) != null ? memoryCache.get(dataKey).get() : null;
        if (object instanceof Catalog) {
            Catalog catalog = (Catalog) object;
            long end = System.currentTimeMillis() - start;
            if (end > 1713948058471L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return catalog;
        }

        // Only a non-null result is cached, so an empty store is reread on every call.
        Catalog catalog = loadFromStore();
        if (catalog != null) {
            memoryCache.put(dataKey, new SoftReference<Object>(catalog));
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1713948058471L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return catalog;
    }

    @WorkerThread
    private static void encodeRecord(MMKV store, Catalog.Category category) {
        long start = System.currentTimeMillis();
        String categoryJson = JSON.toJSONString(category);
        // The title is the store key, so writing a category with an existing title replaces the
        // earlier JSON.
        store.encode(category.getTitle(), categoryJson);
        long end = System.currentTimeMillis() - start;
        if (end > 1713948058471L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void removeStaleKeys(MMKV store, final String oldIndexString, final String newIndexString) throws Exception {
        long start = System.currentTimeMillis();
        // With no previous index, such as on the first save, there is nothing to compare and
        // nothing is removed.
        if (TextUtils.isEmpty(oldIndexString)) {
            long end = System.currentTimeMillis() - start;
            if (end > 1713948058471L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String[] oldKeysArray = oldIndexString.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String[] newKeysArray = newIndexString.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Each old title is checked against every new title. For an old index A, B, C and a new
        // index A, C, only B is removed from the store, and its file from AdStrategyCache is
        // deleted.
        for (String oldKey : oldKeysArray) {
            boolean hasLocal = false;
            for (String newCategoryTitle : newKeysArray) {
                if (oldKey.equals(newCategoryTitle)) {
                    hasLocal = true;
                    break;
                }
            }
            if (!hasLocal) {
                store.remove(oldKey);
                AdStrategyCache cache = AdStrategyCache.getInstance();
                cache.deleteFile(cache.getExistingFile(oldKey));
            }
        }

        long end = System.currentTimeMillis() - start;
        if (end > 1713948058471L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
