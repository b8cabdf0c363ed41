// Stand-in for the bridge to the debug-tools module (not held by this build): it overrides no log tags, channel or version, and opens no page.
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

public class ReflectiveBridge {

    public static LogConfigE[] getLogConfigs() {
        return null;
    }

    public static String readConfigString() {
        return null;
    }

    public static void openPage(Activity activity) {
    }

    public static void initApplication(Application application) {
    }
}
