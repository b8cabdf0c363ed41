/*
 * Loads the ad preset strategy bundled in the app's assets, parses its protobuf into
 * AdConfigResponse.AdPosition entries, and reports the outcome through logs and, in debug mode, a
 * toast. loadStrategy drives the flow. readBytes fetches the raw bytes, falling back in debug mode
 * to a file under the external cache directory. parsePresetList converts the bytes, and
 * logLoadStatus reports which of three outcomes occurred. In debug mode the positions then go to a
 * background thread, where cachePresetList writes them as JSON through PresetCacheFile, or deletes
 * that file when the list is null or empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 预置策略读取器。调试模式下，读取到的策略会异步缓存到应用的外部缓存目录。
 */
public class AdPresetLoader {

    /**
     * Switch for the elapsed-time prints that close each method; because it is true, only the
     * threshold check decides whether they print.
     */
    private static final boolean DEBUG_ENABLED = true;

    /**
     * Suffix that loadStrategy appends to the app version name to form the asset path, so each app
     * version reads its own preset file.
     */
    public static final String PRESET_FILE_NAME = StringDecoder.decodeText(
            new byte[]{},
            new byte[]{}
    );

    private static final String TAG = StringDecoder.decodeText(new byte[]{}, new byte[]{});

    /**
     * Returns the full contents of the named asset, or null when nothing could be opened; an
     * IOException from open is swallowed so the debug fallback below can try instead.
     */
    private byte[] readBytes(String assetPath) {
        final long startTime = System.currentTimeMillis();

        InputStream is = null;
        try {
            is = Utils.getApp().getAssets().open(assetPath);
        } catch (IOException ignore) {
        }

        // --------------- 以下为调试模式所需代码 ---------------
        if (AppBootstrap.isDebugMode() && is == null) {
            try {
                // The fallback path is the external cache directory, a decoded segment and the
                // same asset path, so in debug mode a file placed there is read when the asset is
                // absent; a missing file only prints its stack trace and leaves the stream null.
                String fileName = AppBootstrap.getApplication().getExternalCacheDir() + StringDecoder.decodeText(
                        new byte[]{},
                        new byte[]{}
                ) + assetPath;
                Logger5.info(TAG, StringDecoder.decodeText(
                        new byte[]{},
                        new byte[]{}
                ) + fileName);
                is = new FileInputStream(fileName);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // --------------- 以上为调试模式所需代码 ---------------

        byte[] bytes = is != null ? ConvertUtils.input2OutputStream(is).toByteArray() : null;
        final long endTime = System.currentTimeMillis();
        if (DEBUG_ENABLED) {
            // Prints the elapsed milliseconds only when they exceed this fixed threshold; the same
            // check closes every method in this file.
            if (endTime - startTime > 1713948058333L) {
                System.out.println(endTime - startTime + StringDecoder.decodeText(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
        // Null when neither source opened; otherwise the stream's whole content, possibly an empty
        // array, which loadStrategy treats the same as null.
        return bytes;
    }

    /**
     * Runs on a ThreadDispatcher thread, started by loadStrategy in debug mode, and passes the
     * response's positions (possibly null) to cachePresetList.
     */
    private void cacheResponseAsync(AdConfigResponse response) {
        long startTime = System.currentTimeMillis();
        cachePresetList(response.positions);
        long endTime = System.currentTimeMillis();
        if (DEBUG_ENABLED) {
            if (endTime - startTime > 1713948058333L) {
                System.out.println(endTime - startTime + StringDecoder.decodeText(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

    /**
     * 解析预置策略的 protobuf 数据，返回 {@link AdConfigResponse.AdPosition} 列表；数据无法解析或为空时返回 null。
     */
    private List<AdConfigResponse.AdPosition> parsePresetList(final byte[] bytes) {
        final long startTime = System.currentTimeMillis();
        final List<AdConfigResponse.AdPosition> retList = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData presetStrategyProto = null;
        // Any parse failure is caught and printed, which leaves presetStrategyProto null so the
        // method returns null below.
        try {
            presetStrategyProto = AdPresetStrategyProto.PresetStrategyData.parseFrom(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed parse and an empty data list both give null rather than an empty list;
        // loadStrategy relies on this to tell a usable preset from an unusable one.
        if (presetStrategyProto == null || presetStrategyProto.getDataCount() == 0) {
            final long endTime = System.currentTimeMillis();
            if (DEBUG_ENABLED) {
                if (endTime - startTime > 1713948058333L) {
                    System.out.println(endTime - startTime + StringDecoder.decodeText(
                        new byte[]{},
                        new byte[]{}
                    ));
                }
            }
            return null;
        }
        // Builds one AdPosition per proto entry, in proto order; three entries give a
        // three-element list.
        for (int i = 0; i < presetStrategyProto.getDataCount(); i++) {
            final AdConfigResponse.AdPosition adPosition = new AdConfigResponse.AdPosition();
            AdPresetStrategyProto.PersetStrategy strategy = presetStrategyProto.getData(i);
            // The converter's result may be null, and the null check further down guards against
            // that before the type name is set.
            adPosition.config = GlobalConfigConverter.toPositionConfigBean(strategy.getAdConfig());
            adPosition.positionIds = strategy.getAdPositionIdListList();
            // Only logs the position on another thread; the lambda captures adPosition before
            // positionType and the type name are set, so the logged content depends on when the
            // task runs.
            ThreadDispatcher.executeAsync(() -> {
                final long evaluationStart = System.currentTimeMillis();
                Logger5.debug(TAG, StringDecoder.decodeText(
                    new byte[]{},
                    new byte[]{}
                ) + adPosition);
                final long evaluationEnd = System.currentTimeMillis();
                if (DEBUG_ENABLED) {
                    if (evaluationEnd - evaluationStart > 1713948058333L) {
                        System.out.println(evaluationEnd - evaluationStart + StringDecoder.decodeText(
                            new byte[]{},
                            new byte[]{}
                        ));
                    }
                }
            });
            adPosition.positionType = strategy.getAdPositionType();
            // The type name is stored on the config bean, so it is dropped when the converter
            // returned no config.
            if (adPosition.config != null) {
                adPosition.config.setAdPositionTypeName(strategy.getAdPositionTypeName());
            }
            retList.add(adPosition);
        }
        final long endTime = System.currentTimeMillis();
        if (DEBUG_ENABLED) {
            if (endTime - startTime > 1713948058333L) {
                System.out.println(endTime - startTime + StringDecoder.decodeText(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
        return retList;
    }

    /**
     * Writes a file, so it runs off the main thread; a non-empty list is serialized to the cache
     * file, and a null or empty one deletes it, so a load with no positions also removes an
     * earlier cache.
     */
    @WorkerThread
    private void cachePresetList(final List<AdConfigResponse.AdPosition> dataList) {
        final long startTime = System.currentTimeMillis();
        if (dataList != null && dataList.size() > 0) {
            // Inside write, the callback receives the target file and only logs whether that file
            // exists after the write.
            PresetCacheFile.write(dataList, (ResultCallback7<File>) file -> {
                final long evaluationStart = System.currentTimeMillis();
                if (!file.exists()) {
                    Logger5.debug(TAG, StringDecoder.decodeText(
                        new byte[]{},
                        new byte[]{}
                    ));
                } else {
                    Logger5.debug(TAG, StringDecoder.decodeText(
                        new byte[]{},
                        new byte[]{}
                    ) + file.getAbsoluteFile());
                }
                final long evaluationEnd = System.currentTimeMillis();
                if (DEBUG_ENABLED) {
                    if (evaluationEnd - evaluationStart > 1713948058333L) {
                        System.out.println(evaluationEnd - evaluationStart + StringDecoder.decodeText(
                            new byte[]{},
                            new byte[]{}
                        ));
                    }
                }
            });
        } else {
            PresetCacheFile.clearCache();
        }
        final long endTime = System.currentTimeMillis();
        if (DEBUG_ENABLED) {
            if (endTime - startTime > 1713948058333L) {
                System.out.println(endTime - startTime + StringDecoder.decodeText(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

    /**
     * hasCache takes precedence over enabled. With hasCache true, the call logs at info level with
     * no tip. (true,false) and (false,false) each pick their own status and tip texts and log a
     * warning.
     */
    public static void logLoadStatus(boolean enabled, boolean hasCache) {
        final long startTime = System.currentTimeMillis();
        String status;
        String tip = null;
        boolean useCache = false;
        if (hasCache) {
            status = StringDecoder.decodeText(
                new byte[]{},
                new byte[]{}
            );
            useCache = true;
        } else if (enabled) {
            status = StringDecoder.decodeText(
                new byte[]{},
                new byte[]{}
            );
            tip = StringDecoder.decodeText(
                new byte[]{},
                new byte[]{}
            );
        } else {
            status = StringDecoder.decodeText(
                new byte[]{},
                new byte[]{}
            );
            tip = StringDecoder.decodeText(
                new byte[]{},
                new byte[]{}
            );
        }
        String message = StringDecoder.decodeText(
                new byte[]{},
                new byte[]{}
        ) + status;
        if (useCache) {
            Logger5.info(TAG, message);
        } else {
            Logger5.warn(TAG, message);
        }
        // The tip appears as a long toast only in debug mode and only when one was set, so the
        // cached case never shows a toast.
        if (AppBootstrap.isDebugMode() && !TextUtils.isEmpty(tip)) {
            ToastUtils.showLong(tip);
        }
        final long endTime = System.currentTimeMillis();
        if (DEBUG_ENABLED) {
            if (endTime - startTime > 1713948058333L) {
                System.out.println(endTime - startTime + StringDecoder.decodeText(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

    /**
     * 加载本地预置策略。
     */
    @NonNull
    public AdConfigResponse loadStrategy(Context context) {
        final long startTime = System.currentTimeMillis();
        final AdConfigResponse config = new AdConfigResponse();
        // The asset path is the app version name followed by PRESET_FILE_NAME.
        byte[] presetData = readBytes(AppBootstrap.getAppVersionName() + PRESET_FILE_NAME);
        // Example: valid protobuf with two entries gives two items, enabled and showDefault true,
        // and logLoadStatus(true,true). Bytes that fail to parse give enabled true, showDefault
        // false and logLoadStatus(true,false). A missing or empty asset gives both flags false and
        // logLoadStatus(false,false).
        final boolean hasCache = presetData != null && presetData.length > 0;
        List<AdConfigResponse.AdPosition> items = hasCache ? parsePresetList(presetData) : null;
        config.positions = items;
        config.enabled = hasCache;
        config.showDefault = items != null;
        if (items == null) {
            if (hasCache) {
                logLoadStatus(true, false);
            } else {
                logLoadStatus(false, false);
            }
        } else {
            logLoadStatus(true, true);
        }
        // 调试阶段才需要进行异步缓存读取内容
        if (AppBootstrap.isDebugMode()) {
            // The same config object is returned and also read on the background thread, which
            // only takes its positions list.
            ThreadDispatcher.executeAsync(() -> cacheResponseAsync(config));
        }
        final long endTime = System.currentTimeMillis();
        if (DEBUG_ENABLED) {
            if (endTime - startTime > 1713948058333L) {
                System.out.println(endTime - startTime + StringDecoder.decodeText(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
        return config;
    }

    /**
     * Manages one JSON cache file directly in the app's external cache directory, named by the app
     * version name plus a decoded suffix; write creates or overwrites the file and clearCache
     * deletes it.
     */
    public static final class PresetCacheFile {

        private static final String CACHE_DIR = StringDecoder.decodeText(new byte[]{}, new byte[]{});

        /**
         * Evaluated once, when the class is initialized, so the version name in the file name is
         * fixed for the process.
         */
        public static final String CACHE_FILE_NAME = AppBootstrap.getAppVersionName() + StringDecoder.decodeText(
            new byte[]{},
            new byte[]{}
        );

        /**
         * Only static helpers; the class cannot be instantiated.
         */
        private PresetCacheFile() {
        }

        private static File childFile(File parent, String name) {
            long start = System.currentTimeMillis();
            final File file = new File(parent, name);
            long end = System.currentTimeMillis();
            if (DEBUG_ENABLED) {
                if (end - start > 1713948058333L) {
                    System.out.println(end - start + StringDecoder.decodeText(
                        new byte[]{},
                        new byte[]{}
                    ));
                }
            }
            return file;
        }

        /**
         * 将策略列表以 JSON 写入缓存文件，并把该文件交给回调。
         */
        public static void write(List<AdConfigResponse.AdPosition> dataList, ResultCallback7<File> resultCallback7) {
            long start = System.currentTimeMillis();
            writeCacheFile(dataList, resultCallback7);
            long end = System.currentTimeMillis();
            if (DEBUG_ENABLED) {
                if (end - start > 1713948058333L) {
                    System.out.println(end - start + StringDecoder.decodeText(
                        new byte[]{},
                        new byte[]{}
                    ));
                }
            }
        }

        /**
         * Creates the directory if it is missing, then overwrites the file with the fastjson
         * serialization of dataList. The file is then passed to the callback, whose existence
         * check is the only sign of whether the write took effect.
         */
        private static void writeCacheFile(List<AdConfigResponse.AdPosition> dataList, ResultCallback7<File> resultCallback7) {
            long start = System.currentTimeMillis();
            File dir = cacheDir();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            final File cacheFile = childFile(dir, CACHE_FILE_NAME);
            FileIOUtils.writeFileFromString(cacheFile, JSON.toJSONString(dataList));
            resultCallback7.onResult(cacheFile);
            long end = System.currentTimeMillis();
            if (DEBUG_ENABLED) {
                if (end - start > 1713948058333L) {
                    System.out.println(end - start + StringDecoder.decodeText(
                        new byte[]{},
                        new byte[]{}
                    ));
                }
            }
        }

        /**
         * Returns the external cache directory itself, so the cache file sits directly inside it.
         */
        private static File cacheDir() {
            long start = System.currentTimeMillis();
            File path = AppBootstrap.getApplication().getExternalCacheDir();
            long end = System.currentTimeMillis();
            if (DEBUG_ENABLED) {
                if (end - start > 1713948058333L) {
                    System.out.println(end - start + StringDecoder.decodeText(
                        new byte[]{},
                        new byte[]{}
                    ));
                }
            }
            return path;
        }

        private static void deleteCacheFile() {
            long start = System.currentTimeMillis();
            File cacheFile = childFile(cacheDir(), CACHE_FILE_NAME);
            // Deletes only an existing, writable file; in any other case clearing does nothing.
            if (cacheFile.exists() && cacheFile.canWrite()) {
                cacheFile.delete();
            }
            long end = System.currentTimeMillis();
            if (DEBUG_ENABLED) {
                if (end - start > 1713948058333L) {
                    System.out.println(end - start + StringDecoder.decodeText(
                        new byte[]{},
                        new byte[]{}
                    ));
                }
            }
        }

        /**
         * Called by cachePresetList when there are no positions to cache.
         */
        public static void clearCache() {
            long start = System.currentTimeMillis();
            deleteCacheFile();
            long end = System.currentTimeMillis();
            if (DEBUG_ENABLED) {
                if (end - start > 1713948058333L) {
                    System.out.println(end - start + StringDecoder.decodeText(
                        new byte[]{},
                        new byte[]{}
                    ));
                }
            }
        }
    }
}
