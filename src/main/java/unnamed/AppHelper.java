/*
 * Static helpers built around the application context, which every helper resolves through
 * getApplication() and so through AppContextHolder. All permission queries funnel into
 * checkPermission, which in debug builds may let a stored setting decide before falling back to
 * ContextCompat. The dialog helpers build AlertDialogs whose button callbacks also report each
 * click to SensorsDataAutoTrackHelper, and the confirm dialog's positive button leads into
 * openAppSettings. Other helpers start intents for settings, file viewing and sharing, read device
 * identifiers, list the labels of non-system packages, and keep a generated id in cache
 * preferences.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppHelper
{
    /**
     * The private constructor keeps the class static-only.
     */
    private AppHelper()
    {
    }

    /**
     * Builds an intent whose data URI is a decoded prefix followed by this app's package name;
     * FLAG_ACTIVITY_NEW_TASK is set because the intent is started from the application context
     * rather than from an Activity.
     */
    public static void openAppSettings()
    {
        Context context = getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Resolves through checkPermission on the application context with a fixed decoded permission
     * name.
     */
    public static boolean isPermissionGrantedFlag()
    {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Like the other permission helpers, resolves through checkPermission on the application
     * context with a fixed decoded name.
     */
    public static boolean isPermissionGrantedForContext(Context context)
    {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a two-element array with the device id at index 0 and the MAC at index 1, both read
     * through DeviceConfig. With a null context both entries stay null; if getMac throws, index 0
     * keeps its value and index 1 stays null.
     */
    public static String[] getDeviceIdAndMac(Context context)
    {
        String[] result = new String[2];
        if (context != null)
        {
            try
            {
                result[0] = DeviceConfig.getDeviceId(context);
                result[1] = DeviceConfig.getMac(context);
            } catch (Exception ignore)
            {
            }
        }
        return result;
    }

    /**
     * Shorthand for showConfirmDialog with finish set to false, so neither button closes the
     * hosting Activity.
     */
    public static void showMessageDialog(Context context, String message)
    {
        showConfirmDialog(context, message, false);
    }

    /**
     * Every helper in this class depends on this cast, so AppContextHolder must already hold a
     * context when any of them runs.
     */
    public static Application getApplication()
    {
        return (Application) AppContextHolder.get().getContext().getApplicationContext();
    }

    public static Application app()
    {
        return getApplication();
    }

    /**
     * Returns the same Application instance, typed as a plain Context.
     */
    public static Context getContext()
    {
        return getApplication();
    }

    /**
     * Passes the lookup of a fixed package name to AppUtils2.
     */
    public static boolean isWechatInstalled(Context context)
    {
        return AppUtils2.isPackageInstalled(context, "com.tencent.mm");
    }

    /**
     * Wraps the path in a File and lets FileUriHelper fill in the intent's data and a decoded MIME
     * type. The intent is then started through AppUtils2.startActivitySafely rather than directly.
     */
    public static void openFile(String filePath, Context context)
    {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final File file = new File(filePath);

        FileUriHelper.setDataAndTypeFromFile(context, intent, StringDecoder.decode(new byte[]{}, new byte[]{}), file, false);
        AppUtils2.startActivitySafely(context, intent);
    }

    /**
     * The positive button calls request.again(true) so the permission request carries on, and the
     * negative button calls again(false) so it stops. Each click is tracked only after the request
     * callback has run.
     */
    public static void showRationaleDialog(
            final Activity activity,
            final String message,
            final PermissionUtils.OnRationaleListener.ShouldRequest request)
    {
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(message)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener()
                {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which)
                    {
                        request.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener()
                {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which)
                    {
                        request.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    /**
     * Returns the stored id when it is non-empty. Otherwise it generates a new id, stores it under
     * the same decoded key and applies the write asynchronously, so the first call creates the id
     * and later calls read it back.
     */
    public static String getUniqueId()
    {
        PrefsHelper prefs = PrefsHelper.getCachePrefs(getApplication());
        String id = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(id))
        {
            return id;
        }

        id = generateRandomId();
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        prefs.applyAsync();
        return id;
    }

    /**
     * Action, both extras and the MIME type all come from decoded constants. Note that firstExtra,
     * the second parameter, is the one put first. The chooser has a null title and needs NEW_TASK
     * because it is started from the application context.
     */
    public static void share(String secondExtra, String firstExtra)
    {
        Intent textIntent = new Intent();
        textIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        textIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), firstExtra);
        textIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), secondExtra);
        textIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent chooser = Intent.createChooser(textIntent, null);
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(chooser);
    }

    /**
     * Another fixed-name check that resolves through checkPermission.
     */
    public static boolean isPermissionGrantedCached()
    {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Both buttons dismiss the dialog and, when finish is true, finish the Activity found for the
     * context. Only the positive button then goes on to open app settings.
     */
    public static void showConfirmDialog(final Context context, final String message, final boolean finish)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setMessage(message);
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                if (finish)
                {
                    // This can be null when the context is not tied to an Activity, for example
                    // the application itself; then nothing is finished.
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null)
                    {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                if (finish)
                {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null)
                    {
                        activity.finish();
                    }
                }
                // Opening settings still works after the Activity has finished, because
                // openAppSettings uses the application context with NEW_TASK.
                openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // With cancel disabled, back presses and outside taps do nothing, so the user must choose
        // one of the two buttons.
        builder.setCancelable(false);
        builder.show();
    }

    // 通过提供的Context获取其已安装的应用标签（非系统的）
    public static Map<String, String> getUserAppLabels(Context context)
    {
        // Maps each qualifying package name to its label; a null context yields an empty map.
        Map<String, String> map = new HashMap<>();
        if (context != null)
        {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packInfos = pm.getInstalledPackages(0);
            for (int i = 0; i < packInfos.size(); i++)
            {
                PackageInfo info = packInfos.get(i);
                // A masked FLAG_SYSTEM value of zero marks a non-system package, so only those
                // packages go on to the label step.
                if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0)
                {
                    String pack = info.packageName;
                    CharSequence nameObj = pm.getApplicationLabel(packInfos.get(i).applicationInfo);
                    // When the label equals the package name, the entry is left out, so the map
                    // keeps only packages whose label differs from their name.
                    if (!nameObj.equals(pack))
                    {
                        String name = String.valueOf(nameObj);
                        map.put(pack, name);
                    }
                }
            }
        }
        return map;
    }

    // Debug 下可由存储的设置强制指定结果，否则走正常校验
    public static boolean checkPermission(Context context, String permName)
    {
        // A stored override can decide only in debug builds; otherwise the method goes straight to
        // the ContextCompat check.
        if (DebugFlags.isDebug())
        {
            // Maps the permission name to an index: hashCode picks the case and equals confirms
            // the match, since distinct strings can share a hash. Unmatched names keep -1.
            int index = -1;
            switch (permName.hashCode())
            {
                case -973170826:
                    if (permName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    {
                        index = 0;
                    }
                    break;
                case -69877540:
                    if (permName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    {
                        index = 3;
                    }
                    break;
                case 1855462465:
                    if (permName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    {
                        index = 2;
                    }
                    break;
                case 2049668591:
                    if (permName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    {
                        index = 1;
                    }
                    break;
                default:
                    break;
            }
            String permState;
            // Each index reads its own stored setting, with a decoded default, from
            // MediaStoreSettings; index -1 yields an empty state.
            switch (index)
            {
                case 0:
                {
                    permState = MediaStoreSettings.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                case 1:
                {
                    permState = MediaStoreSettings.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                case 2:
                {
                    permState = MediaStoreSettings.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                case 3:
                {
                    permState = MediaStoreSettings.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                default:
                {
                    permState = "";
                    break;
                }
            }
            // A state equal to the first decoded value forces true and one equal to the second
            // forces false. Any other state falls through to the real check.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permState))
            {
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permState))
            {
                return false;
            }
        }
        // Returns true only when ContextCompat reports PERMISSION_GRANTED for the given context
        // and name.
        return ContextCompat.checkSelfPermission(context, permName) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 生成随机ID值
     */
    private static String generateRandomId()
    {
        // Builds the id as the current epoch milliseconds followed by five random digits from 0 to
        // 9. For example, millis 1234567890123 and digits 4, 0, 2, 7, 1 give "123456789012340271".
        StringBuilder sb = new StringBuilder();

        // 毫秒数
        sb.append(String.valueOf(System.currentTimeMillis()));

        // 随机生成5个0到9的数字
        Random rnd = new Random();
        for (int i = 0; i < 5; i++)
        {
            sb.append(rnd.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * One more fixed-name check that resolves through checkPermission.
     */
    public static boolean isPermissionGrantedDefault()
    {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
