/*
 * Reads channel information and packaging metadata from the APK file the app was installed from.
 * Every public path starts at getSourceDir, which takes the package path from the context's
 * ApplicationInfo, and then passes that file to ApkParser. getChannelOrDefault and getChannel are
 * built on readApkInfo, and getMetadataValue is built on readApkMetadata. When the path cannot be
 * found, the methods return null instead of throwing, so callers must check for null at each
 * level. The class keeps no state, so every call hands the file to ApkParser again.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class ApkChannelReader2 {
    /**
     * The private constructor leaves only the static methods usable; the class is never
     * instantiated.
     */
    private ApkChannelReader2() {
    }

    /**
     * 从 APK 中读取渠道信息
     *
     * @param context context
     */
    @Nullable
    public static ChannelInfo readApkInfo(@NonNull final Context context) {
        long enterTime = System.currentTimeMillis();
        final String sourceDir = getSourceDir(context);
        // TextUtils.isEmpty treats a null path from a failed lookup and an empty path alike as
        // missing, so ApkParser is never handed a File built from an empty path.
        if (TextUtils.isEmpty(sourceDir)) {
            long elapsedTime = System.currentTimeMillis() - enterTime;
            if (elapsedTime > 1713948060544L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Whatever ApkParser returns, including null, is passed through unchanged.
        ChannelInfo channelInfo = ApkParser.readChannelInfo(new File(sourceDir));
        long elapsedTime = System.currentTimeMillis() - enterTime;
        if (elapsedTime > 1713948060544L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelInfo;
    }

    /**
     * @return 安装包位置
     */
    @Nullable
    private static String getSourceDir(@NonNull final Context context) {
        long startTimestamp = System.currentTimeMillis();
        String sourceDir = null;
        try {
            // Any Throwable from the lookup is swallowed and leaves sourceDir null, so a failing
            // Context gives the same null result as a missing path.
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null)
                sourceDir = applicationInfo.sourceDir;
        } catch (Throwable e) {
        }
        long deltaMillis = System.currentTimeMillis() - startTimestamp;
        if (deltaMillis > 1713948060544L) {
            System.out.println(deltaMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceDir;
    }

    /**
     * 从 APK 中读取多渠道打包的信息
     *
     * @param context context
     * @return 渠道信息
     */
    @Nullable
    public static Map<String, String> readApkMetadata(@NonNull final Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceDir = getSourceDir(context);
        // Same guard as in readApkInfo: a null or empty path returns null without calling
        // ApkParser.
        if (TextUtils.isEmpty(sourceDir)) {
            long elapsedTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTimeMillis > 1713948060544L) {
                System.out.println(elapsedTimeMillis
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            Map<String, String> metaData = ApkParser.readMetadata(new File(sourceDir));
            long elapsedTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTimeMillis > 1713948060544L) {
                System.out.println(elapsedTimeMillis
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return metaData;
        }
    }

    /**
     * 优先读取 APK 中渠道信息，如果没有读到，则返回默认值
     *
     * @param context      context
     * @param extraApkJson 读取失败时返回的默认值
     * @return 渠道信息
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull final Context context,
                                             @NonNull final String extraApkJson) {
        long startTimestamp = System.currentTimeMillis();
        ChannelInfo channelInfo = readApkInfo(context);
        // A null here covers both a missing package path and a null result from ApkParser; only in
        // that case is the caller's default returned.
        if (channelInfo == null) {
            long l = System.currentTimeMillis() - startTimestamp;
            if (l > 1713948060544L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return extraApkJson;
        }
        // Once channel info exists, its channel is returned as is, even if it is null or empty,
        // and the default is not applied. For example, a ChannelInfo whose channel is null makes
        // this method return null, not extraApkJson.
        String channel = channelInfo.getChannel();
        long l = System.currentTimeMillis() - startTimestamp;
        if (l > 1713948060544L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * 从 apk 中获取渠道名
     *
     * @param context 上下文
     */
    @Nullable
    public static String getChannel(@NonNull final Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // With null as the default, the result is null whenever no channel info could be read.
        String channelOrDefault = getChannelOrDefault(context, null);
        long elapsedTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTimeMillis > 1713948060544L) {
            System.out.println(elapsedTimeMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelOrDefault;
    }


    /**
     * 获取 APK 中的信息
     *
     * @param context  上下文
     * @param metaName meta name
     * @return apk meta value
     */
    @Nullable
    public static String getMetadataValue(@NonNull final Context context, @NonNull final String metaName) {
        long startTimestamp = System.currentTimeMillis();
        Map<String, String> metaData = readApkMetadata(context);
        if (metaData == null) {
            long deltaTimestamp = System.currentTimeMillis() - startTimestamp;
            if (deltaTimestamp > 1713948060544L) {
                System.out.println(deltaTimestamp
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            // Map.get returns null for an absent key, so a null result can mean no package path,
            // no metadata map, or no entry for metaName.
            String value = metaData.get(metaName);
            long deltaTimestamp = System.currentTimeMillis() - startTimestamp;
            if (deltaTimestamp > 1713948060544L) {
                System.out.println(deltaTimestamp
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }
}
