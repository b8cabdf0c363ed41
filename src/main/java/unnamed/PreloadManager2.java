/*
 * Schedules resource downloads into a local cache and reports where each cached file lives. One
 * lazily created instance keeps tasks keyed by URL in insertion order and runs them on a
 * single-thread executor, so downloads run one after another. preload skips URLs that already
 * count as cached, records the task, and schedules it only while enabled is true. cancelTasksAfter
 * turns enabled off and cancels tasks on one side of a request id; restartTasks turns it back on
 * and reschedules uncached tasks.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 预加载管理器，负责调度资源下载与本地缓存映射。
 */
public class PreloadManager2 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + PreloadManager2.class.getSimpleName();

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile PreloadManager2 instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final LinkedHashMap<String, ResourceDownloadTask> tasks = new LinkedHashMap<>();
    private final CacheStorage storage;
    /**
     * Gate read by preload: while false, new tasks are recorded but not scheduled.
     */
    private boolean enabled = true;

    private PreloadManager2(Context context) {
        this.storage = CacheStorageFactory.create(context);
    }

    /**
     * Stores the application context so no Activity is kept alive; the context argument of later
     * calls is ignored.
     */
    public static PreloadManager2 getInstance(Context context) {
        if (instance == null) {
            synchronized (PreloadManager2.class) {
                if (instance == null) {
                    instance = new PreloadManager2(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * A complete file counts only at 1024 bytes or more, and a smaller one is deleted; a partial
     * file counts once it reaches MIN_COMPLETE_BYTES. Example: a 2 MiB partial file returns false,
     * so the URL is still downloaded.
     */
    private boolean isCached(String source) {
        File complete = storage.getCompleteFile(source);
        if (complete.exists()) {
            if (complete.length() >= 1024) {
                return true;
            }
            complete.delete();
            return false;
        }

        File temp = storage.getPartialFile(source);
        if (temp.exists()) {
            return temp.length() >= MIN_COMPLETE_BYTES;
        }

        return false;
    }

    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes.
     */
    public static final int MIN_COMPLETE_BYTES = 3 * 1024 * 1024;

    /**
     * With isUp true, tasks whose requestId is at or above the given id are cancelled; otherwise
     * those at or below it. Example: ids 1 to 5 and requestId 3 with isUp cancels 3, 4 and 5.
     * Cancelled tasks stay in the map.
     */
    public void cancelTasksAfter(int requestId, boolean isUp) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isUp;
        enabled = false;
        for (Map.Entry<String, ResourceDownloadTask> entry : tasks.entrySet()) {
            ResourceDownloadTask task = entry.getValue();
            if (isUp) {
                if (task.requestId >= requestId) {
                    task.cancel();
                }
            } else {
                if (task.requestId <= requestId) {
                    task.cancel();
                }
            }
        }
    }

    public void cancelAll() {
        // Removing through the iterator avoids ConcurrentModificationException while emptying the
        // map; enabled is left as it was.
        Iterator<Map.Entry<String, ResourceDownloadTask>> iterator = tasks.entrySet().iterator();
        while (iterator.hasNext()) {
            ResourceDownloadTask task = iterator.next().getValue();
            task.cancel();
            iterator.remove();
        }
    }

    /**
     * Cancels any task for this URL but keeps it in the map. Both branches return the same path;
     * the isCached call matters only because it may delete a complete file under 1024 bytes.
     */
    public String getLocalPath(String source) {
        ResourceDownloadTask task = tasks.get(source);
        if (task != null) {
            task.cancel();
        }

        if (isCached(source)) {
            return storage.getCachePath(source);
        }
        return storage.getCachePath(source);
    }

    /**
     * With isUp true, uncached tasks whose requestId is strictly below the given id are
     * rescheduled; otherwise those strictly above. Example: requestId 3 with isUp reschedules ids
     * 1 and 2.
     */
    public void restartTasks(int requestId, boolean isUp) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isUp;
        enabled = true;
        for (Map.Entry<String, ResourceDownloadTask> entry : tasks.entrySet()) {
            ResourceDownloadTask task = entry.getValue();
            if (isUp) {
                if (task.requestId < requestId && !isCached(task.url)) {
                    task.schedule(executor);
                }
            } else {
                if (task.requestId > requestId && !isCached(task.url)) {
                    task.schedule(executor);
                }
            }
        }
    }

    public void preload(String url, int requestId) {
        if (isCached(url)) {
            return;
        }

        ResourceDownloadTask task = new ResourceDownloadTask();
        task.url = url;
        task.requestId = requestId;
        // Gives the task the cache storage so it can resolve where to write the file.
        task.urlMapper = storage;

        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId;
        // A second preload of the same URL replaces the map entry with the new task.
        tasks.put(url, task);
        if (enabled) {
            task.schedule(executor);
        }
    }

    /**
     * Unlike getLocalPath, this also drops the task from the map, so restartTasks will not
     * reschedule it.
     */
    public void cancel(String url) {
        ResourceDownloadTask task = tasks.get(url);
        if (task != null) {
            task.cancel();
            tasks.remove(url);
        }
    }
}
