/*
 * Fills an EventReport.ReportBuilder with key/value pairs taken from a ContentConfig, a
 * SceneConfig, or the device and app environment, and builds an MD5-based unique id. Callers pass
 * the same builder to one or more of the add methods, and each writes its entries straight into
 * it. Each method times its own work with the wall clock and prints the elapsed milliseconds only
 * when they pass a fixed threshold. Every key string comes from PixelBitmapRenderer.decode.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import java.util.UUID;

public final class ReportFieldFiller {

    /**
     * Throwing here stops instances from being created, even by reflection, so the class is only
     * reachable through its static methods.
     */
    private ReportFieldFiller() {
        throw new RuntimeException(ReportFieldFiller.class.getSimpleName() + PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Copies nine ContentConfig values into the builder; the channel id is turned into text with
     * String.valueOf before it is stored.
     */
    public static void addContentConfig(EventReport.ReportBuilder eventBuilder, ContentConfig contentConfig) {
        long startAt = System.currentTimeMillis();
        // The fields are read as arguments before the first put runs, so a null contentConfig
        // throws NullPointerException before anything is written; the chain relies on put
        // returning the builder.
        eventBuilder.put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), contentConfig.contentPosId)
                .put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), contentConfig.contentPosName)
                .put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), contentConfig.type)
                .put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), contentConfig.stgId)
                .put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), contentConfig.platform)
                .put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), contentConfig.sourceId)
                .put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), String.valueOf(contentConfig.getChannelId()))
                .put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), contentConfig.adPosId)
                .put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), contentConfig.getSessionId());
        // The elapsed wall-clock time is printed only when it passes the fixed constant; otherwise
        // the measurement is dropped.
        long costTime = System.currentTimeMillis() - startAt;
        if (costTime > 1713948063692L) {
            System.out.println(costTime + PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the app version, SDK version, OS release, model, network, manufacturer, package
     * version, screen size and Android id, in that order, into the builder.
     */
    public static void addDeviceInfo(EventReport.ReportBuilder eventBuilder) {
        long startAt = System.currentTimeMillis();
        // The application Context from AppBootstrap serves the network, package, resource, window
        // and Android id lookups below.
        Context context = AppBootstrap.getApplication();
        eventBuilder.put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppVersionName());
        eventBuilder.put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), ServiceLocator2.get(DeviceInfo4.class).getSDKVersionCode());
        eventBuilder.put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), 3001);
        eventBuilder.put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}));
        eventBuilder.put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}));
        String osVer = Build.VERSION.RELEASE;
        // An empty or null release string is replaced by a decoded default; anything else is
        // trimmed first.
        eventBuilder.put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}),
                TextUtils.isEmpty(osVer) ? PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}) : osVer.trim());
        String model = Build.MODEL;
        eventBuilder.put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}),
                TextUtils.isEmpty(model) ? PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}) : model.trim());
        eventBuilder.put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), NetworkNameHelper.getNetworkName(context));
        eventBuilder.put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}),
                PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}));
        eventBuilder.put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), 3001);

        eventBuilder.put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}));
        eventBuilder.put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), Boolean.TRUE);
        eventBuilder.put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getManufacturer());
        try {
            // If the package lookup fails, the failure is logged and both package-version entries
            // are skipped, while the rest of the device info is still written.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            eventBuilder.put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), pi.versionCode);
            eventBuilder.put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), pi.versionName);
        } catch (Exception e) {
            Logger3.logThrowable(e);
        }
        // DisplayMetrics sizes are the starting values and become the fallback if the window
        // lookup below fails.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // 发送尺寸屏幕宽高
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();
            // 横竖屏
            int orientation = display.getRotation();
            // 兼容虚拟导航栏情况屏幕尺寸
            if (Build.VERSION.SDK_INT >= 17) {
                // On API 17 and above, the real display size overwrites the DisplayMetrics values.
                Point outPoint = new Point();
                display.getRealSize(outPoint);
                screenWidth = outPoint.x;
                screenHeight = outPoint.y;
            }
            // The rotation and both sizes go to DeviceInfoHelper, which supplies the height and
            // width stored under these two keys.
            eventBuilder.put(PixelBitmapRenderer.decode(new byte[]{73, 94, 109, 74, 85, 65, 83, 86, 86, 110, 68, 91, 93, 66, 91}, new byte[]{}),
                    DeviceInfoHelper.getNaturalHeight(orientation, screenWidth, screenHeight));
            eventBuilder.put(PixelBitmapRenderer.decode(new byte[]{73, 94, 109, 74, 85, 65, 83, 86, 86, 110, 91, 87, 80, 81, 91, 66}, new byte[]{}),
                    DeviceInfoHelper.getNaturalWidth(orientation, screenWidth, screenHeight));
        } catch (Exception e) {
            // Stores whatever sizes were set when the exception hit: the DisplayMetrics values, or
            // the real size if the failure came after getRealSize.
            eventBuilder.put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), screenWidth);
            eventBuilder.put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), screenHeight);
        }

        // The Android id is added only when it is non-empty, so the report may lack this key.
        String pluginAndroidId = DeviceInfo3.getAndroidId(context);
        if (!TextUtils.isEmpty(pluginAndroidId)) {
            eventBuilder.put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), pluginAndroidId);
        }
        // 耗时检测
        long costTime = System.currentTimeMillis() - startAt;
        if (costTime > 1713948063692L) {
            System.out.println(costTime + PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies six SceneConfig getter values into the builder as a chained put sequence, with the
     * same timing check as the other methods.
     */
    public static void addSceneConfig(EventReport.ReportBuilder eventBuilder, SceneConfig sceneConfig) {
        long startAt = System.currentTimeMillis();
        eventBuilder.put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), sceneConfig.getId())
                .put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), sceneConfig.getSceneId())
                .put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), sceneConfig.getPlaceId())
                .put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), sceneConfig.getAdId())
                .put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), sceneConfig.getAdInsertId())
                .put(PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}), sceneConfig.getPlatformName());

        // 耗时监控
        long costTime = System.currentTimeMillis() - startAt;
        if (costTime > 1713948063692L) {
            System.out.println(costTime + PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new id on each call by hashing identifying and time-varying inputs together.
     */
    public static String generateUniqueId() {
        long startAt = System.currentTimeMillis();
        // The random UUID makes each input differ even when the clocks repeat. A null Android id
        // is joined as the text "null", because Java string concatenation does that.
        String data = DeviceInfo3.getAndroidId(AppBootstrap.getApplication())
                + UUID.randomUUID()
                + System.currentTimeMillis()
                + SystemClock.elapsedRealtimeNanos();
        // The joined string is hashed with Md5Util2.stringMd5, and that result is what the method
        // returns after the timing check.
        String uniqueId = Md5Util2.stringMd5(data);
        // 耗时检测
        long costTime = System.currentTimeMillis() - startAt;
        if (costTime > 1713948063692L) {
            System.out.println(costTime + PixelBitmapRenderer.decode(new byte[]{}, new byte[]{}));
        }
        return uniqueId;
    }
}
