package unnamed;

import android.content.Context;
import android.content.Intent;

public class ContextLauncher extends BaseApplicationHolder implements AdLifecycle {

    private void startActivity(Context context, Class<?> clazz, Intent intent) {

        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivitySafely(context, intent);
    }

    @Override
    public void init(Context context) {
        ReportUtils.sendDeviceInfoSecondary(context);
    }

    @Override
    public void release(Context context) {
        ReportUtils.sendDeviceInfoPrimary(context);
    }
}
