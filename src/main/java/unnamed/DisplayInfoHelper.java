/*
 * Stateless singleton that formats the display metrics of the given Resources as width x height @
 * dpi, for example "1080x2400@440".
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayInfoHelper {

    private static final DisplayInfoHelper INSTANCE = new DisplayInfoHelper();

    public static DisplayInfoHelper getInstance() {
        return INSTANCE;
    }

    public String getDisplayInfo(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels + "@" + metrics.densityDpi;
    }
}
