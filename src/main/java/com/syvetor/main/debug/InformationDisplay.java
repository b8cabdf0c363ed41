/*
 * Builds a debug panel titled "App information" with one row each for package, version, device,
 * Android release and screen size. Every row is a button item whose click copies that row's value
 * to the clipboard and shows its label as a toast; SdkInformationDisplay reuses the same row
 * builder.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;

public final class InformationDisplay {

    private InformationDisplay() {
    }

    public static DebugModel createDebugModel(Activity activity) {
        DebugModel model = DebugModel.newDebugModel(activity, "App information");
        // Defaults shown if the package lookup fails, in which case the version row reads " (0)".
        String versionName = "";
        long versionCode = 0;
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            versionName = info.versionName;
            // From API 28 the long version code is read; older releases use the int field.
            versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        model.appendItem(infoItem("Package", activity.getPackageName()));
        model.appendItem(infoItem("Version", versionName + " (" + versionCode + ")"));
        model.appendItem(infoItem("Device", Build.MANUFACTURER + " " + Build.MODEL));
        model.appendItem(infoItem("Android", Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"));
        // Pixel size and density, for example 1080x2400 @440dpi.
        model.appendItem(infoItem("Screen", metrics.widthPixels + "x" + metrics.heightPixels + " @" + metrics.densityDpi + "dpi"));
        return model;
    }

    /**
     * Package-private so other debug builders in this package can make rows with the same
     * copy-on-click behavior.
     */
    static DebugModelItem infoItem(String label, String value) {
        return new DebugModelItemButtonFac().createItem(new DebugModelItemButtonFac.MISettingButton(label + ": " + value) {
            @Override
            public void onClick(Context context) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    // Only the value is copied, not the "label: value" text on the button; the
                    // label becomes the clip's label.
                    clipboard.setPrimaryClip(ClipData.newPlainText(label, value));
                    Toast.makeText(context, label, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
