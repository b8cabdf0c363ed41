/*
 * Shows a system notification with a progress bar for each download. createTask builds one
 * NotificationProgress per task; its constructor posts the first notification under a random id,
 * and the download callbacks then update or cancel that same id. A successful download also asks
 * the handler's listener for its prompt handler to show an install prompt on the top activity.
 * Every post is paired with PushAutoTrackHelper.onNotify.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

/**
 * 使用系统通知展示下载进度，Android O 及以上会先创建通知通道。
 */
public class DownloadNotificationHandler extends BaseAction {
    public static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static ChannelConfig createChannelInfo() {
        return new ChannelConfig(CHANNEL_ID, CHANNEL_NAME);
    }

    /**
     * Static accessor for the instance's listener, used from the inner class on success.
     */
    public static DownloadCallback getCallback(DownloadNotificationHandler instance) {
        return instance.listener;
    }

    /**
     * Non-static inner class so onDownloadSuccess can reach the enclosing handler's listener.
     */
    public class NotificationProgress implements DownloadCallback2 {
        public NotificationManager manager;
        public Notification.Builder builder;
        /**
         * Starts at 0 and only grows, so progress updates are posted only when the whole percent
         * rises.
         */
        public int lastProgress;
        public int notificationId;

        public NotificationProgress(Activity context) {
            manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int icon = DeviceInfo.isSuspiciousDevice() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
            // Vibration pattern {0}, lights 0 and a null sound keep the notification silent before
            // any channel settings apply.
            builder = new Notification.Builder(context)
                    .setDefaults(8)
                    .setContentTitle(AppUtils2.getAppLabel(context, context.getPackageName()))
                    .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setSmallIcon(icon)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[] { 0 })
                    .setLights(0, 0, 0)
                    .setSound(null)
                    .setAutoCancel(false);

            // From API 26 a notification needs a channel; sound and vibration are cleared on the
            // channel too, despite IMPORTANCE_HIGH.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[] { });

                manager.createNotificationChannel(channel);
                builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            Notification notification = builder.build();
            int networkClass = DeviceInfo.getNetworkClass();
            // When getNetworkClass returns 5 the notification is also marked ongoing so it cannot
            // be swiped away; otherwise it only auto-cancels.
            if (networkClass == 5) {
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }

            // A random id per task lets concurrent downloads show separate notifications that
            // later calls can update or cancel.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            manager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(manager, notificationId, notification);
        }

        @Override
        public void onDownloadSuccess(File file) {
            // The progress notification is removed before the install prompt is shown.
            manager.cancel(notificationId);
            getCallback(DownloadNotificationHandler.this).getPromptHandler().showInstallPrompt(ActivityUtils.getTopActivity());
        }

        @Override
        public void onDownloadFailed(Throwable throwable) {
            manager.cancel(notificationId);
        }

        @Override
        public void onDownloadStart() {
            // Re-posts the builder's current state under the same id, restoring a notification
            // that may have been dismissed.
            Notification notification = builder.build();
            manager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(manager, notificationId, notification);
        }

        @Override
        public void onDownloadProgress(long current, long total) {
            // Float math avoids integer truncation: current 512 of total 2048 gives 0.25 * 100 =
            // 25.
            int percent = (int) (1.0f * current / total * 100);
            if (lastProgress < percent) {
                lastProgress = percent;
                // Max 100 with a determinate bar matches the percent scale computed above.
                builder.setProgress(100, percent, false);
                Notification notification = builder.build();
                manager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(manager, notificationId, notification);
            }
        }
    }

    @Override
    public DownloadCallback2 createTask(CacheKey cacheKey, Activity activity) {
        return new NotificationProgress(activity);
    }
}
