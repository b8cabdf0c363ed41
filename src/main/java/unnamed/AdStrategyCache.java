/*
 * Caches advertising auto-strategies as one file per strategy name and merges strategy categories
 * with section tables from the SDK config. processStrategies and loadFromJson look up each
 * category's sections by title through findTables and hand the whole list to the callback at once.
 * Categories left without sections go to downloadMissing, which asks the loader to query each one.
 * When a query answers, parseAndStore reads the cached file through loadStrategy and
 * parseStrategyFile and inserts the converted category into AdConfigCache, or reports back to the
 * loader when the file is missing or holds no tables. setLoader must be called before any path
 * that reaches the loader, and most methods wrap their body in a timing block that prints only
 * when elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * 自动策略缓存类，用于管理广告策略的本地缓存与加载
 */
public class AdStrategyCache {

    // 使用私有静态变量实现单例模式
    private static AdStrategyCache instance;
    /**
     * Used only to resolve the cache root directory in getCacheFile; getInstance fills it with the
     * object from AppBootstrap.getApplication().
     */
    private final Context context;
    // 自动策略加载器实例，默认为null
    private AdAutoStrategyManager loader = null;
    // 缓存子目录名称
    private static final String cacheDir = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 传给目录查找方法的目录名称，当前为null
    private static final String folderName = null;

    // 单例模式的构造方法
    private AdStrategyCache(Context context) {
        // Within this class only getInstance calls this constructor, so the stored Context is
        // always the one AppBootstrap supplies.
        this.context = context;
    }

    // 从缓存文件加载策略并保存，缓存无效时上报
    void parseAndStore(String strategyName, String strategyCode) {
        // Runs from downloadMissing's onResult after the loader answers a query; strategyName
        // doubles as the cache file name, so loadStrategy reads getCacheFile(strategyName).
        long startTime2 = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy adAutoStrategy = null;
        // Exceptions from reading or parsing are printed and swallowed, which leaves
        // adAutoStrategy null, so a corrupt file takes the same report branch as a missing one.
        try {
            adAutoStrategy = loadStrategy(strategyName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A strategy counts as unusable when it is null or its table list is null or empty; for
        // example, a file holding a strategy with zero tables is reported instead of stored.
        if (adAutoStrategy == null || adAutoStrategy.getAdAutoStrategyTablesList() == null || adAutoStrategy.getAdAutoStrategyTablesList().size() <= 0) {
            Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyName);
            // Dereferences loader directly, so setLoader must have run before any query result
            // arrives.
            loader.reportStatus(strategyName, strategyCode);
        } else {
            // The protobuf tables become a Catalog.Category tagged with the code passed in and are
            // inserted as a new record, whereas saveStrategy updates an existing one.
            Catalog.Category parseStrategy = AutoStrategyParser2.parseStrategy(adAutoStrategy);
            parseStrategy.setCode(strategyCode);
            AdConfigCache.insertCategoryRecord(parseStrategy);
        }
        long endTime2 = System.currentTimeMillis();
        long cost2 = endTime2 - startTime2;
        // Elapsed milliseconds are printed only above this fixed constant; the same pattern
        // repeats in the methods below.
        if (cost2 > 1713948058323L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 删除存在的缓存文件，文件不存在或删除出错时返回false
    public boolean deleteFile(File file) {
        // Returns false without touching anything when the file is null or absent, so callers
        // cannot tell that case from a failed delete; otherwise the result is File.delete()'s own
        // boolean.
        long startTime3 = System.currentTimeMillis();
        if (file == null || !file.exists()) {
            long endTime3 = System.currentTimeMillis();
            long cost3 = endTime3 - startTime3;
            if (cost3 > 1713948058323L) {
                System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            boolean delete = file.delete();
            long endTime3 = System.currentTimeMillis();
            long cost3 = endTime3 - startTime3;
            if (cost3 > 1713948058323L) {
                System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return delete;
        } catch (Exception e) {
            // Any exception thrown by delete, such as a SecurityException, is logged with the
            // absolute path and turned into false rather than rethrown.
            Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
            long endTime3 = System.currentTimeMillis();
            long cost3 = endTime3 - startTime3;
            if (cost3 > 1713948058323L) {
                System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    // 获取缓存文件路径，必要时创建缓存目录
    public File getCacheFile(String str) {
        // The path is the cacheDir subfolder under the root FileUtils3 resolves for the context
        // and folderName, with str appended as the file name, so each strategy name maps to
        // exactly one file.
        long startTime4 = System.currentTimeMillis();
        File dir = new File(FileUtils3.getExternalFilesDirOrInternal(context, folderName), cacheDir);
        // The result of mkdirs is not checked; if the directory cannot be made, the File is still
        // returned and the later exists() and canRead() checks in loadStrategy and getExistingFile
        // return false.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Only the directory is created here, never the file, so callers check existence before
        // reading.
        File file = new File(dir, str);
        long endTime4 = System.currentTimeMillis();
        long cost4 = endTime4 - startTime4;
        if (cost4 > 1713948058323L) {
            System.out.println(cost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * Builds the instance lazily on the first call and returns the same object afterwards; the
     * loader is not set here and has to be supplied separately through setLoader.
     */
    public static AdStrategyCache getInstance() {
        long startTime6 = System.currentTimeMillis();
        // 单例模式的实现，确保全局唯一实例
        if (instance == null) {
            instance = new AdStrategyCache(AppBootstrap.getApplication());
        }
        AdStrategyCache result6 = instance;
        long endTime6 = System.currentTimeMillis();
        long cost6 = endTime6 - startTime6;
        if (cost6 > 1713948058323L) {
            System.out.println(cost6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result6;
    }

    /**
     * Searches for an exact title match, first in catalog.getCategories() and then in
     * catalog.getItems(), and returns the sections of the first match found. A null catalog or no
     * match gives null, while a match whose section list is empty returns that empty list, which
     * the callers log differently. strategyName must be non-null because equals is called on it; a
     * category with a null title simply fails to match.
     */
    private ArrayList<Catalog.Section> findTables(Catalog catalog, String strategyName) {
        long startTime9 = System.currentTimeMillis();
        if (catalog == null) {
            long endTime9 = System.currentTimeMillis();
            long cost9 = endTime9 - startTime9;
            if (cost9 > 1713948058323L) {
                System.out.println(cost9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 检查categories是否非空，并遍历其categories
        if (catalog.getCategories() != null && catalog.getCategories().size() > 0) {
            for (Catalog.Category category : catalog.getCategories()) {
                // 如果找到匹配策略名的category，则返回其sections
                if (strategyName.equals(category.getTitle())) {
                    ArrayList<Catalog.Section> result9 = category.getSections();
                    long endTime9 = System.currentTimeMillis();
                    long cost9 = endTime9 - startTime9;
                    if (cost9 > 1713948058323L) {
                        System.out.println(cost9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result9;
                }
            }
        }
        // 同样检查items是否非空，并遍历其items
        if (catalog.getItems() != null && catalog.getItems().size() > 0) {
            for (Catalog.Category category : catalog.getItems()) {
                // 如果找到匹配策略名的category，则返回其sections
                if (strategyName.equals(category.getTitle())) {
                    ArrayList<Catalog.Section> result9 = category.getSections();
                    long endTime9 = System.currentTimeMillis();
                    long cost9 = endTime9 - startTime9;
                    if (cost9 > 1713948058323L) {
                        System.out.println(cost9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result9;
                }
            }
        }
        // 如果没有找到匹配的category，返回null
        long endTime9 = System.currentTimeMillis();
        long cost9 = endTime9 - startTime9;
        if (cost9 > 1713948058323L) {
            System.out.println(cost9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Parses each array element into a Catalog.Category with fastjson and then merges it exactly
     * as processStrategies does: categories the SDK config has sections for get them attached, and
     * the rest are still returned but also queued for download.
     */
    @WorkerThread
    public void loadFromJson(JSONArray jsonArray, ResultCallback7<List<Catalog.Category>> callback) {
        long startTime10 = System.currentTimeMillis();
        // A null or empty array skips all work and reports null to the callback, unlike
        // processStrategies, which reports an empty list.
        if (jsonArray != null && jsonArray.length() != 0) {
            List<Catalog.Category> emptyCategories = new ArrayList<>();
            List<Catalog.Category> categories = new ArrayList<>();
            // 获取SDK配置信息
            Catalog sdkConfig = AdConfigCache.getSdkConfig();
            // Each element is expected to be a JSON object whose fields map onto Catalog.Category,
            // since it is turned back into a string and parsed again.
            for (int i = 0; i < jsonArray.length(); i++) {
                // 解析json对象并创建Category实例
                Catalog.Category category = JSON.parseObject(jsonArray.optJSONObject(i).toString(), Catalog.Category.class);
                // 查找Catalog中是否存在对应的表格配置
                ArrayList<Catalog.Section> tables = findTables(sdkConfig, category.getTitle());
                // 如果找到了表格配置，则将其设置到category中，并添加到结果列表中
                if (tables != null && tables.size() > 0) {
                    // The sections found in the SDK config replace whatever sections the parsed
                    // JSON carried.
                    category.setSections(tables);
                    categories.add(category);
                } else {
                    // Null means no category with this title exists in the config, and an empty
                    // list means one exists without sections; both cases are logged and then
                    // queued the same way.
                    if (tables == null) {
                        Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + category.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + category.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Unfilled categories go into both lists, so the callback still receives every
                    // input category in input order, with the missing ones left as they are for
                    // now.
                    emptyCategories.add(category);
                    categories.add(category);
                }
            }
            // The callback receives the list before any download starts; categories filled later
            // are stored in AdConfigCache and are not sent back through this callback.
            callback.onResult(categories);
            if (emptyCategories.size() > 0) {
                // 如果存在空的类别，则尝试下载完整创建对应的类别信息
                downloadMissing(categories, emptyCategories);
            }
            long endTime10 = System.currentTimeMillis();
            long cost10 = endTime10 - startTime10;
            if (cost10 > 1713948058323L) {
                System.out.println(cost10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 如果回调不为空，则直接调用onResult返回null
        if (callback != null) {
            callback.onResult(null);
        }
        long endTime10 = System.currentTimeMillis();
        long cost10 = endTime10 - startTime10;
        if (cost10 > 1713948058323L) {
            System.out.println(cost10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the cache file for str is absent or unreadable; a present but malformed
     * file makes parseStrategyFile throw, and that exception reaches the caller.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String str) throws Exception {
        long startTime16 = System.currentTimeMillis();
        File cacheFile = getCacheFile(str);
        if (cacheFile.exists() && cacheFile.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy parseStrategyFile = parseStrategyFile(cacheFile);
            long endTime16 = System.currentTimeMillis();
            long cost16 = endTime16 - startTime16;
            if (cost16 > 1713948058323L) {
                System.out.println(cost16 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parseStrategyFile;
        }
        long endTime16 = System.currentTimeMillis();
        long cost16 = endTime16 - startTime16;
        if (cost16 > 1713948058323L) {
            System.out.println(cost16 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Performs the same merge as loadFromJson, but over categories that are already built, so
     * setSections changes the caller's own objects in place.
     */
    @WorkerThread
    public void processStrategies(ArrayList<Catalog.Category> strategyCategories, ResultCallback7<List<Catalog.Category>> callback) {
        long startTime17 = System.currentTimeMillis();
        // 检查输入的strategyCategories是否为空或长度为0，如果是，则直接返回空列表
        if (strategyCategories == null || strategyCategories.size() == 0) {
            if (callback != null) {
                // 回调通知结果为空列表
                callback.onResult(new ArrayList<>());
            }
            long endTime17 = System.currentTimeMillis();
            long cost17 = endTime17 - startTime17;
            if (cost17 > 1713948058323L) {
                System.out.println(cost17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 初始化用于存放空类别和有效类别的列表
        List<Catalog.Category> emptyCategories = new ArrayList<>();
        List<Catalog.Category> categories = new ArrayList<>();
        // 获取SDK配置信息
        Catalog sdkConfig = AdConfigCache.getSdkConfig();
        // 遍历输入的strategyCategories列表
        for (int i = 0; i < strategyCategories.size(); i++) {
            Catalog.Category category = strategyCategories.get(i);
            // 查找Catalog中是否存在对应的表格配置
            ArrayList<Catalog.Section> tables = findTables(sdkConfig, category.getTitle());
            // 如果找到了表格配置，则将其设置到category中，并添加到结果列表中
            if (tables != null && tables.size() > 0) {
                category.setSections(tables);
                categories.add(category);
            } else {
                if (tables == null) {
                    Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + category.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + category.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                emptyCategories.add(category);
                categories.add(category);
            }
        }
        // As in loadFromJson, the callback runs before downloadMissing is started for any unfilled
        // categories.
        callback.onResult(categories);
        if (emptyCategories.size() > 0) {
            // 如果存在空的类别，则尝试下载完整创建对应的类别信息
            downloadMissing(categories, emptyCategories);
        }
        long endTime17 = System.currentTimeMillis();
        long cost17 = endTime17 - startTime17;
        if (cost17 > 1713948058323L) {
            System.out.println(cost17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts one query for each category that still lacks sections and waits for them on another
     * thread, so it returns to its caller without blocking.
     */
    private void downloadMissing(final List<Catalog.Category> categories, List<Catalog.Category> missingCategories) {
        long startTime12 = System.currentTimeMillis();
        // 未完整创建的类别列表为空时直接返回
        if (missingCategories.size() == 0) {
            long endTime12 = System.currentTimeMillis();
            long cost12 = endTime12 - startTime12;
            if (cost12 > 1713948058323L) {
                System.out.println(cost12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 初始化CountDownLatch计数器，用于等待所有异步任务完成
        final CountDownLatch countDownLatch = new CountDownLatch(missingCategories.size());
        // The latch starts at the number of missing categories and needs one countDown per
        // category: either immediately for a category that already has sections, or from onResult
        // or onFailure of its query. For example, with three missing categories of which one
        // carries its own sections, one countDown happens right away and two come from callbacks.
        final long waitStartTime = System.currentTimeMillis();
        // 遍历未完整创建的类别列表，尝试下载并保存缺失的类别信息
        for (final Catalog.Category category : missingCategories) {
            // code and title are captured as finals so the anonymous callback can hand them to
            // parseAndStore when the answer arrives.
            final String code = category.getCode();
            final String title = category.getTitle();
            // 检查类别是否已包含子类别信息，如果有，则直接完成等待计数并继续下一轮
            if (category.getSections() != null && category.getSections().size() > 0) {
                countDownLatch.countDown();
            } else {
                // Each query answers through the callback below; the latch, not this loop, tracks
                // when all of them have answered.
                this.loader.queryStatus(title, code, new ResultCallback6() {
                    public void onResult(String str) {
                        // The latch is counted down before parseAndStore runs, so the waiter can
                        // finish while this category is still being parsed and stored; the result
                        // string itself is never used.
                        long startTime13 = System.currentTimeMillis();
                        // 任务完成，计数减一
                        countDownLatch.countDown();
                        // 解析并存储下载的类别信息
                        AdStrategyCache.this.parseAndStore(title, code);
                        long endTime13 = System.currentTimeMillis();
                        long cost13 = endTime13 - startTime13;
                        if (cost13 > 1713948058323L) {
                            System.out.println(cost13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFailure(String str) {
                        // A failed query only counts down; nothing is stored or reported for that
                        // category.
                        long startTime14 = System.currentTimeMillis();
                        // 任务失败，计数减一
                        countDownLatch.countDown();
                        long endTime14 = System.currentTimeMillis();
                        long cost14 = endTime14 - startTime14;
                        if (cost14 > 1713948058323L) {
                            System.out.println(cost14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        // Expects a String result and forwards it to onResult, so both success
                        // paths count down and store in the same way.
                        long startTime15 = System.currentTimeMillis();
                        // 将返回结果转换为字符串并交给onResult处理
                        onResult((String) obj);
                        long endTime15 = System.currentTimeMillis();
                        long cost15 = endTime15 - startTime15;
                        if (cost15 > 1713948058323L) {
                            System.out.println(cost15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        // 异步等待所有任务完成（最多30秒）并记录结果
        ThreadDispatcher.executeAsync(() -> {
            // Waiting happens on ThreadDispatcher's executor so the calling thread is not held; it
            // only logs, so a timeout cancels no query and answers arriving later are still
            // stored.
            long startTime11 = System.currentTimeMillis();
            try {
                // await returns true once the count reaches zero and false after 30 seconds; for
                // example, if two of five queries have answered, the log shows the timeout result
                // with a remaining count of 3.
                String result = countDownLatch.await(30L, TimeUnit.SECONDS) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                // waitStartTime was taken before the queries were started, so this elapsed value
                // includes the time spent issuing them.
                long elapsed = System.currentTimeMillis() - waitStartTime;
                // 记录下载完成后的状态信息
                Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + countDownLatch.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException ignored) {
            }
            long endTime11 = System.currentTimeMillis();
            long cost11 = endTime11 - startTime11;
            if (cost11 > 1713948058323L) {
                System.out.println(cost11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime12 = System.currentTimeMillis();
        long cost12 = endTime12 - startTime12;
        if (cost12 > 1713948058323L) {
            System.out.println(cost12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must be called before parseAndStore or downloadMissing runs, since both use loader;
     * replacing it later makes subsequent queries and reports go to the new manager.
     */
    public void setLoader(AdAutoStrategyManager adAutoStrategyManager) {
        long startTime18 = System.currentTimeMillis();
        this.loader = adAutoStrategyManager;
        long endTime18 = System.currentTimeMillis();
        long cost18 = endTime18 - startTime18;
        if (cost18 > 1713948058323L) {
            System.out.println(cost18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File file) throws Exception {
        // Parses the whole file as a single protobuf message; try-with-resources closes the stream
        // even when parseFrom throws, and the exception then propagates to the caller.
        long startTime7 = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy parseFrom;
        try (FileInputStream inputStream = new FileInputStream(file)) {
            parseFrom = AdAutoStrategyProto.AdAutoStrategy.parseFrom(inputStream);
        }
        long endTime7 = System.currentTimeMillis();
        long cost7 = endTime7 - startTime7;
        if (cost7 > 1713948058323L) {
            System.out.println(cost7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parseFrom;
    }

    public void saveStrategy(Catalog.Category category) {
        long startTime8 = System.currentTimeMillis();
        // Updates an existing record in AdConfigCache, whereas parseAndStore inserts a new one.
        AdConfigCache.updateCategoryRecord(category);
        long endTime8 = System.currentTimeMillis();
        long cost8 = endTime8 - startTime8;
        if (cost8 > 1713948058323L) {
            System.out.println(cost8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies the same existence and readability check as loadStrategy but returns the File
     * itself, or null, without parsing it; the cache directory is still created as a side effect
     * of getCacheFile.
     */
    public File getExistingFile(String str) {
        long startTime5 = System.currentTimeMillis();
        File cacheFile = getCacheFile(str);
        if (cacheFile.exists() && cacheFile.canRead()) {
            long endTime5 = System.currentTimeMillis();
            long cost5 = endTime5 - startTime5;
            if (cost5 > 1713948058323L) {
                System.out.println(cost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheFile;
        }
        long endTime5 = System.currentTimeMillis();
        long cost5 = endTime5 - startTime5;
        if (cost5 > 1713948058323L) {
            System.out.println(cost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
