/*
 * A process-wide singleton that builds and posts one custom notification under a fixed tag and id,
 * in a sound form or a vibrate form, and cancels it. The public show, subscribe and dismiss
 * methods register observers on DataCenter's status live data. The matching handler methods ignore
 * status 2 and skip work when matchesOsName is true. Showing needs the AppSettings feature flag,
 * and initNotification runs once to register the broadcast receiver, create the shared builder and
 * remote views, and ensure both channels. Successful remote-view refreshes are counted, and the
 * remote views are rebuilt once the count passes MAX_RETRY_COUNT.
 */
package com.syvetor.drama.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.UserGroupTestManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.ActiveStatusObserver;
import unnamed.AdSettingsConstants;
import unnamed.AppHelper;
import unnamed.AppSettings;
import unnamed.CancelStatusObserver;
import unnamed.ChannelConfig;
import unnamed.NotificationHelper;
import unnamed.NotificationUtils;
import unnamed.PushTrackReporter;
import unnamed.ResultCallback5;
import unnamed.SoundStatusObserver;
import unnamed.StringDecoder;
import unnamed.ThreadUtils2;
import unnamed.VibrateStatusObserver;
import kotlin.Unit;

public class DramaNotificationManagement {

    /**
     * Counts successful posts since the remote views were last built. Starting at 0, eleven
     * successful posts bring it to 11, which exceeds MAX_RETRY_COUNT (10), so the next show call
     * rebuilds the views and resets it.
     */
    private int retryCount;

    private IDramaNotificationRemoteViews remoteViews;

    public static final String ACTION_NOTIFICATION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int MAX_RETRY_COUNT = 10;
    private static final String CHANNEL_ID_MAIN = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ACTION_CANCEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_ID_ALT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ACTION_PUSH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NOTIFICATION_TAG = AdSettingsConstants.kernelVersion;
    /**
     * The id is the tag parsed as a decimal integer plus 100000; for example, a tag of "12" gives
     * 100012. A non-numeric tag makes parseInt throw during class initialization.
     */
    private static final int NOTIFICATION_ID = Integer.parseInt(NOTIFICATION_TAG) + 100000;
    private final ChannelConfig primaryChannel = new ChannelConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    private final ChannelConfig secondaryChannel = new ChannelConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile DramaNotificationManagement instance;
    private boolean receiverRegistered = false;
    private Notification.Builder builder;

    private DramaNotificationManagement() {

    }

    public static DramaNotificationManagement getInstance() {
        if (instance == null) {
            synchronized (DramaNotificationManagement.class) {
                if (instance == null) {
                    instance = new DramaNotificationManagement();
                }
            }
        }
        return instance;
    }

    public void subscribeActiveStatus() {
        DataCenter.Companion.getStatusLiveData().observe(new ActiveStatusObserver(this));
    }

    public Unit handleActiveStatus(Integer value) {
        onActiveStatus(value);
        return null;
    }

    private Unit onActiveStatus(Integer value) {
        // Status 2 is skipped. A null value would throw when it is unboxed for this comparison.
        if (value == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().matchesOsName()) {
            // This handler only re-posts when the notification is already on the status bar, so it
            // refreshes an existing notification rather than creating one.
            if (hasActiveNotification()) {
                showVibrateNotification();
            }
        }
        return null;
    }

    public void showNotification() {
        DataCenter.Companion.getStatusLiveData().observe(new SoundStatusObserver(this));
    }

    public Unit handleSoundStatus(Integer value) {
        onSoundStatus(value);
        return null;
    }

    private Unit onSoundStatus(Integer value) {
        if (value == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().matchesOsName()) {
            showSoundNotification();
        }
        return null;
    }

    public void dismissNotification() {
        DataCenter.Companion.getStatusLiveData().observe(CancelStatusObserver.INSTANCE);
    }

    public static Unit onCancelStatus(Integer value) {
        if (value == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().matchesOsName()) {
            // The notification is cancelled by the same tag and id used to post it, so only this
            // notification is removed.
            NotificationHelper.getInstance(AppHelper.getApplication()).cancelNotification(NOTIFICATION_TAG, NOTIFICATION_ID);
        }
        return null;
    }

    public void subscribeVibrateStatus() {
        DataCenter.Companion.getStatusLiveData().observe(new VibrateStatusObserver(this));
    }

    public Unit handleVibrateStatus(Integer value) {
        onVibrateStatus(value);
        return null;
    }

    private Unit onVibrateStatus(Integer value) {
        if (value == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().matchesOsName()) {
            showVibrateNotification();
        }
        return null;
    }

    public void initNotification() {
        // This guard makes the receiver, builder and channels get set up once per process; later
        // calls are no-ops even if setup is wanted again.
        if (receiverRegistered) {
            return;
        }
        receiverRegistered = true;
        RouterBroadcastReceiver receiver = new RouterBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_NOTIFICATION);
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The receiver gets ACTION_NOTIFICATION plus a second action, and only the second one is
        // acted on in onReceive.
        AppHelper.getApplication().registerReceiver(receiver, filter);

        Intent intent = new Intent(ACTION_NOTIFICATION);
        intent.setClass(AppHelper.getApplication(), NotificationPolytechnicActivity.class);
        Application application = AppHelper.getApplication();
        // The analytics hooks wrap the PendingIntent creation with the same request code 0 and
        // flags. FLAG_UPDATE_CURRENT makes repeated setups update the existing PendingIntent for
        // NotificationPolytechnicActivity instead of creating another.
        PushAutoTrackHelper.hookIntentGetActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder = new Notification.Builder(AppHelper.getApplication())
                .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                .setSmallIcon(R.drawable.business_app_icon_small)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(false)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setOngoing(false)
                .setDefaults(Notification.FLAG_AUTO_CANCEL)
                .setContentIntent(pendingIntent);
        // buildRemoteViews writes into builder, so it must run after the builder exists.
        buildRemoteViews();
        NotificationHelper.getInstance(AppHelper.getApplication()).ensureChannel(primaryChannel, true, true);
        NotificationHelper.getInstance(AppHelper.getApplication()).ensureChannel(secondaryChannel, true, false);
    }

    public IDramaNotificationRemoteViews getRemoteViews() {
        return remoteViews;
    }

    private void buildRemoteViews() {
        remoteViews = new DramaNotificationRemoteViews(AppHelper.getApplication());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Private visibility hides the custom content on a secure lock screen on API 21 and
            // above.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        builder.setContent(remoteViews);
    }

    private void refreshRemoteViews(ResultCallback5<Boolean> callback) {
        if (remoteViews != null) {
            remoteViews.refreshContent(callback);
        }
    }

    private void showSoundNotification() {
        if (!AppSettings.getInstance().isFeatureEnabled()) {
            return;
        }
        initNotification();
        // Rebuilding replaces the remote views on the existing builder; the builder itself is not
        // recreated.
        if (retryCount > MAX_RETRY_COUNT) {
            remoteViews = null;
            retryCount = 0;
            buildRemoteViews();
        }
        refreshRemoteViews(new ResultCallback5<Boolean>() {
            @Override
            public void onResult(Boolean isRefreshSuccessful) {
                // The sound variant posts its work through ThreadUtils2, while the vibrate variant
                // updates the builder directly in the callback.
                ThreadUtils2.post(() -> {
                    if (isRefreshSuccessful) {
                        retryCount++;
                        // This uses the default notification sound and an empty vibration pattern
                        // on the secondary channel. The vibrate variant clears the sound and uses
                        // the primary channel, and on Android O and later the channel's own
                        // settings decide the sound and vibration.
                        builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                        builder.setVibrate(new long[]{});
                        builder.setWhen(System.currentTimeMillis());
                        builder.setShowWhen(true);
                        NotificationHelper.getInstance(AppHelper.getApplication()).notifyInternal(NOTIFICATION_TAG,
                                NOTIFICATION_ID, secondaryChannel, builder, true, false);
                    }
                });
            }
        });
    }

    private void showVibrateNotification() {
        if (!AppSettings.getInstance().isFeatureEnabled()) {
            return;
        }
        initNotification();
        if (retryCount > MAX_RETRY_COUNT) {
            remoteViews = null;
            retryCount = 0;
            buildRemoteViews();
        }
        refreshRemoteViews(new ResultCallback5<Boolean>() {
            @Override
            public void onResult(Boolean isRefreshSuccessful) {
                if (isRefreshSuccessful) {
                    retryCount++;
                    builder.setVibrate(new long[]{});
                    builder.setSound(null);
                    builder.setWhen(System.currentTimeMillis());
                    builder.setShowWhen(true);
                    NotificationHelper.getInstance(AppHelper.getApplication()).notifyInternal(NOTIFICATION_TAG,
                            NOTIFICATION_ID, primaryChannel, builder, false, true);
                }
            }
        });
    }

    public static String getNotificationTag() {
        return NOTIFICATION_TAG;
    }

    public static int getNotificationId() {
        return NOTIFICATION_ID;
    }

    /**
     * These static accessors expose private state to other classes; incrementRetryCount returns
     * the value from before the increment.
     */
    public static Notification.Builder getBuilder(DramaNotificationManagement dramaNotificationManagement) {
        return dramaNotificationManagement.builder;
    }

    public static ChannelConfig getPrimaryChannel(DramaNotificationManagement dramaNotificationManagement) {
        return dramaNotificationManagement.primaryChannel;
    }

    public static ChannelConfig getSecondaryChannel(DramaNotificationManagement dramaNotificationManagement) {
        return dramaNotificationManagement.secondaryChannel;
    }

    public static int incrementRetryCount(DramaNotificationManagement dramaNotificationManagement) {
        return dramaNotificationManagement.retryCount++;
    }

    private static boolean hasActiveNotification() {
        NotificationManager notificationManager = (NotificationManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StatusBarNotification[] barNotifications = notificationManager.getActiveNotifications();
        // A notification matches only if its tag and id both match. On Android O and later its
        // channel must also be one of the two known channel ids; below O the channel check is
        // skipped.
        for (StatusBarNotification barNotification : barNotifications) {
            boolean containsTag = TextUtils.equals(barNotification.getTag(), NOTIFICATION_TAG);
            boolean containsId = barNotification.getId() == NOTIFICATION_ID;
            boolean containsChannelId = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                containsChannelId = TextUtils.equals(barNotification.getNotification().getChannelId(), CHANNEL_ID_MAIN)
                        || TextUtils.equals(barNotification.getNotification().getChannelId(), CHANNEL_ID_ALT);
            if (containsTag && containsId && containsChannelId) {
                return true;
            }
        }
        return false;
    }

    public static class RouterBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                String action = intent.getAction();
                // For this action, the click is reported with the current title, subtitle and
                // extraKey before the notification is dismissed.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
                    if (remoteViews != null) {
                        PushTrackReporter.trackPushClicked(remoteViews.title, remoteViews.subtitle, StringDecoder.decode(new byte[]{}, new byte[]{}), remoteViews.extraKey);
                    }
                    // dismissNotification registers CancelStatusObserver on the status live data
                    // instead of cancelling directly; the shade is then collapsed.
                    DramaNotificationManagement.getInstance().dismissNotification();
                    NotificationUtils.collapseStatusBar(AppHelper.getApplication());
                }
            }
        }
    }
}
