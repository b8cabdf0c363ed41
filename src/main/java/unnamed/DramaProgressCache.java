/*
 * Remembers a playback position per drama id for the video player's ProgressManager hooks.
 * recordProgress stores the getProgress value of the drama set through setCurrentDrama, then a
 * separator, then the position, and writes the whole LRU map to MMKV as JSON on a background task.
 * getSavedProgress returns the position only while that stored progress value still matches the
 * current one. A test-group switch turns both methods off.
 */
package unnamed;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.syvetor.drama.util.UserGroupTestManager;

import java.util.Map;
import java.util.Set;

import xyz.doikki.videoplayer.player.ProgressManager;

public class DramaProgressCache extends ProgressManager {

    private static final String cacheKey = StringDecoder.decode(new byte[]{},new byte[]{});

    private static volatile DramaProgressCache instance;
    /**
     * Holds at most 100 drama ids, each counting as one entry; past that, the least recently used
     * id is dropped.
     */
    private final LruCache<String, String/*progress skey,progress value*/> progressCache = new LruCache<>(100);
    private DramaItem2 currentDrama;

    private DramaProgressCache() {
        // Loading runs off the calling thread, so lookups made right after first creation may not
        // see stored entries yet.
        AsyncExecutor.getInstance().execute(this::loadCache);
    }

    private void loadCache() {
        String json = MmkvManager.getInstance().getMmkv(cacheKey).decodeString(cacheKey);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Map cacheMap = JSON.parseObject(json, Map.class);
        if (cacheMap == null) {
            return;
        }
        Set<String> keys = cacheMap.keySet();
        for (String key : keys) {
            Object value = cacheMap.get(key);
            if (value != null) {
                progressCache.put(key, (String) value);
            }
        }
    }

    private void saveCache() {
        MmkvManager.getInstance().getMmkv(cacheKey).encode(cacheKey, JSON.toJSONString(progressCache.snapshot()));
    }

    public static DramaProgressCache getInstance() {
        if (instance == null) {
            synchronized (DramaProgressCache.class) {
                if (instance == null) {
                    instance = new DramaProgressCache();
                }
            }
        }
        return instance;
    }

    // Progress is stored through recordProgress instead
    @Override
    public void saveProgress(String url, long progress) {

    }

    @Override
    public long getSavedProgress(String url) {
        // The url argument is unused. Example: a stored progress value of 3 with position 45000
        // returns 45000 while getProgress() is 3, and returns 0 once it is 4.
        if (UserGroupTestManager.Companion.getInstance().isProgressDisabled()) {
            return 0L;
        }
        long res = 0;
        if (this.currentDrama != null) {
            String progressStr = progressCache.get(currentDrama.getDramaId());
            if (progressStr != null) {
                try {
                    String[] strList = progressStr.split(StringDecoder.decode(new byte[]{},new byte[]{}));
                    if (strList[0].equals(String.valueOf(currentDrama.getProgress()))) {
                        res = Long.parseLong(strList[1]);
                    }
                } catch (Exception e) {

                }
            }
        }
        return res;
    }

    public void recordProgress(long progress) {
        if (UserGroupTestManager.Companion.getInstance().isProgressDisabled()) {
            return;
        }
        if (this.currentDrama != null) {
            // A negative value clears the entry; zero or more overwrites it.
            if (progress < 0) {
                progressCache.remove(this.currentDrama.getDramaId());
            }else {
                progressCache.put(this.currentDrama.getDramaId(), currentDrama.getProgress() + StringDecoder.decode(new byte[]{},new byte[]{}) + progress);
            }
        }
        // Saves even when no drama is set, which rewrites the unchanged map.
        AsyncExecutor.getInstance().execute(this::saveCache);
    }

    public void setCurrentDrama(DramaItem2 currentDramaItem) {
        this.currentDrama = currentDramaItem;
    }
}
