/*
 * Builds and posts local notifications through a lazily created singleton that holds the system
 * NotificationManager. showNotification is the main path. It resolves an optional bundled sound
 * and fills placeholders in marketing text. It then either hands off to a custom RemoteViews
 * layout for image modes 1 and 2, or builds a standard notification. Both paths register an
 * importance-high channel on Android O and later before building. notifyInternal posts builders
 * made by the caller after ensureChannel recreates their channel, and each post is also passed to
 * the analytics auto-track helper.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper {
    /**
     * Set once by getInstance under double-checked locking. It is volatile so other threads see
     * the fully constructed object.
     */
    private static volatile NotificationHelper instance;

    /**
     * Fetched from the context given to the first getInstance call. Later calls with other
     * contexts reuse it.
     */
    private final NotificationManager manager;

    /**
     * Compared with showNotification's soundUri argument to pick one of two bundled raw sounds.
     */
    private final String iphoneSoundKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    private final String goldSoundKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Tokens in marketing title and content. They are replaced by the user name and by a second
     * fixed string.
     */
    private final String namePlaceholder = StringDecoder.decode(new byte[] {}, new byte[] {});
    private final String secondPlaceholder = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * In showCustomNotification, mode 1 shows the right image view and mode 2 the left one. In
     * showNotification, mode 3 suppresses the large icon.
     */
    private final int imageModeNone = 1;
    private final int imageModeLeft = 2;
    private final int imageModeRight = 3;

    private NotificationHelper(Context context) {
        manager =
                (NotificationManager) context.getSystemService(
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * soundUri must be non-null because equals is called on it. Any key other than the two known
     * ones returns null, which leaves the builder and channel without a custom sound.
     */
    private Uri getSoundUri(Context context, String soundUri) {
        Uri notifyUri = null;
        if (soundUri.equals(iphoneSoundKey)) {
            // The URI is assembled from a fixed prefix, the package name, a fixed separator and
            // the raw resource id.
            notifyUri = Uri.parse(StringDecoder.decode(new byte[] {}, new byte[] {}) + context.getPackageName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + R.raw.notify_iphone);
        } else if (soundUri.equals(goldSoundKey)) {
            notifyUri = Uri.parse(StringDecoder.decode(new byte[] {}, new byte[] {}) + context.getPackageName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + R.raw.notify_gold);
        }

        return notifyUri;
    }

    /**
     * A null URI leaves the channel's default sound untouched. The version check guards the O-only
     * channel API.
     */
    private void setChannelSound(Uri soundUri, NotificationChannel channel) {
        if (soundUri == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel.setSound(soundUri,
                    new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build());
        }
    }

    /**
     * A default text color far from black means light text, which counts as a dark style. For
     * example, white against black gives a distance of about 441.7, above 180, so this returns
     * true.
     */
    private boolean isDarkStyle(Context context) {
        int systemColor = Color.BLACK;
        int darkColor = getNotificationTextColor(context);
        return !isColorSimilar(systemColor, darkColor);
    }

    /**
     * Title and content are parsed as HTML, so tags in marketing strings render as styling.
     */
    private void showCustomNotification(Context context, ChannelConfig channelConfig, int id,
                                        PendingIntent pendingIntent,
                                        String marketingTitle, String marketingContent, int imageMode,
                                        String image, Uri soundUri) {
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        contentView.setTextViewText(R.id.tv_title, Html.fromHtml(marketingTitle));
        contentView.setTextViewText(R.id.tv_content, Html.fromHtml(marketingContent));
        int targetImage = 0;
        // Any mode other than 1 or 2 hides both image views and leaves targetImage at 0. That
        // later skips image loading and posts immediately.
        switch (imageMode) {
            case 1:
                targetImage = R.id.iv_right;
                contentView.setViewVisibility(R.id.iv_left, View.GONE);
                contentView.setViewVisibility(targetImage, View.VISIBLE);
                break;
            case 2:
                targetImage = R.id.iv_left;
                contentView.setViewVisibility(targetImage, View.VISIBLE);
                contentView.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                contentView.setViewVisibility(R.id.iv_left, View.GONE);
                contentView.setViewVisibility(R.id.iv_right, View.GONE);
        }
        // Any exception from the color probe is printed and ignored. The notification is then
        // posted with the layout's own text colors.
        try {
            if (isDarkStyle(context)) {
                contentView.setTextColor(R.id.tv_title,
                        context.getResources().getColor(R.color.custom_notification_title_color));
                contentView.setTextColor(R.id.tv_content,
                        context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContent(contentView);
        NotificationManager mNotificationManager = (NotificationManager)
                context.getSystemService(
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Must run before build so that, on O and later, the channel id is part of the built
        // notification.
        setupChannel(channelConfig, soundUri, builder, mNotificationManager);
        Notification notification = builder.build();
        // Replaces the flags set by build. The notification becomes ongoing but is still cancelled
        // when tapped.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;

        String iconUrl = image;
        int finalImageId = targetImage;
        // With both an image slot and a URL, the built notification, manager, id, views and image
        // view id are handed to NotificationImageTask on the main thread. In that case this method
        // does not call notify itself.
        if (finalImageId != 0 && !TextUtils.isEmpty(iconUrl)) {
            ThreadUtils2.runOnMainThread(new NotificationImageTask(this, context, iconUrl, mNotificationManager, id,
                    notification, contentView, finalImageId));

        } else {
            if (mNotificationManager != null) {
                mNotificationManager.notify(id, notification);
                PushAutoTrackHelper.onNotify(mNotificationManager, id, notification);
            }
        }
    }

    /**
     * Walks the view tree breadth-first, using the list as a queue; remove drops the head just
     * read. It returns the color of the last non-white TextView visited, or 0 if there is none.
     */
    private int findTextColor(ViewGroup viewGroup) {
        int color = 0;
        LinkedList nodeList = new LinkedList();
        nodeList.add(viewGroup);
        while (nodeList.size() > 0) {
            ViewGroup node = (ViewGroup) nodeList.getFirst();
            for (int i = 0; i < node.getChildCount(); i++) {
                if (node.getChildAt(i) instanceof ViewGroup) {
                    nodeList.add((ViewGroup) node.getChildAt(i));
                } else if (node.getChildAt(i) instanceof TextView) {
                    if (((TextView) node.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                        color = ((TextView) node.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            nodeList.remove(node);
        }
        return color;
    }

    /**
     * Forces full alpha on both colors, then takes their Euclidean distance in RGB. A distance
     * under 180 counts as similar. For example, black against 0x404040 gives sqrt(3·64²) ≈ 110.9,
     * which is similar.
     */
    private boolean isColorSimilar(int color1, int color2) {
        color1 = color1 | 0xFF000000;
        color2 = color2 | 0xFF000000;
        double distance =
                Math.sqrt(
                        (Color.red(color1) - Color.red(color2)) * (Color.red(color1) - Color.red(color2)) + (
                                Color.green(color1) - Color.green(color2)) * (Color.green(color1) - Color.green(color2))
                                + (Color.blue(color1) - Color.blue(color2)) * (Color.blue(color1) - Color.blue(color2)));
        return distance < 180.0;
    }

    /**
     * Builds an empty notification to obtain the system's default content layout and inflates it.
     * It reads the color of the standard title view, and scans all TextViews when that view is
     * absent.
     */
    private int getNotificationTextColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        int layoutId = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            RemoteViews contentView = builder.createContentView();
            layoutId = contentView.getLayoutId();
        } else {
            RemoteViews contentView = notification.contentView;
            layoutId = contentView.getLayoutId();
        }

        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(
                context).inflate(layoutId, null, false);
        if (viewGroup.findViewById(android.R.id.title) != null) {
            return ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
        }
        return findTextColor(viewGroup);
    }

    /**
     * Below O this does nothing. On O and later it registers the channel with the optional sound
     * and binds the builder to it. Android fixes a channel's sound when the channel is first
     * created, so re-registering an existing id keeps the old sound.
     */
    private void setupChannel(ChannelConfig channelConfig, Uri soundUri, Notification.Builder builder,
                              NotificationManager mNotificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel =
                    new NotificationChannel(channelConfig.id, channelConfig.name, NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(soundUri, channel);
            mNotificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelConfig.id);
        }
    }

    /**
     * The double null check avoids taking the lock once the instance exists. The context is used
     * only to look up the manager.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * When active is true the channel is muted, with no sound, lights or vibration. Otherwise it
     * gets the system default notification sound, and lights and vibration are enabled.
     */
    private void configureChannelSound(boolean active, NotificationChannel notificationChannel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (active) {
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[] {});
            } else {
                notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI,
                        Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationChannel.setVibrationPattern(new long[] {});
            }
            notificationChannel.enableLights(!active);
            notificationChannel.enableVibration(!active);
        }
    }

    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri soundUri) {
        // The small icon variant depends on DeviceInfo.isSuspiciousDevice().
        int iconId = DeviceInfo.isSuspiciousDevice() ? R.drawable.business_app_icon_small :
                R.drawable.business_app_icon_small_white;
        Notification.Builder builder =
                new Notification.Builder(context).setSmallIcon(iconId)
                        .setSound(soundUri)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setWhen(System.currentTimeMillis())
                        .setShowWhen(true)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);
        // Private visibility hides the content on a secure lock screen. The call exists only from
        // API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    /**
     * Posts with a null tag, so the id alone identifies the notification for a later cancel.
     */
    public void notifyDefault(int notifyId, ChannelConfig channelConfig, Notification.Builder builder,
                              boolean isInitialize, boolean silence) {
        notifyInternal(null, notifyId, channelConfig, builder, isInitialize, silence);
    }

    /**
     * On O and later, the channel id set here overrides any channel id already set on the caller's
     * builder.
     */
    public void notifyInternal(String tag, int notifyId, ChannelConfig channelConfig, Notification.Builder builder,
                               boolean isInitialize,
                               boolean silence) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //设置通道
            ensureChannel(channelConfig, isInitialize, silence);
            builder.setChannelId(channelConfig.id);
        }

        Notification notification = builder.build();
        manager.notify(tag, notifyId, notification);
        PushAutoTrackHelper.onNotify(manager, tag, notifyId, notification);
    }

    public void ensureChannel(ChannelConfig channelConfig, boolean isInitialize,
                              boolean silence) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager == null) {
                return;
            }
            String CHANNEL_ID = channelConfig.id;
            String CHANNEL_NAME = channelConfig.name;

            // The channel is created in both branches with the same id, name and silence-driven
            // sound settings. An existing channel is deleted first.
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                NotificationChannel notificationChannel =
                        new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                configureChannelSound(silence, notificationChannel);
                manager.createNotificationChannel(notificationChannel);
            } else {
                manager.deleteNotificationChannel(CHANNEL_ID);
                NotificationChannel notificationChannel =
                        new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, manager.IMPORTANCE_HIGH);
                configureChannelSound(silence, notificationChannel);
                manager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * 显示通知
     */
    public void showNotification(Context context, ChannelConfig channelConfig, int notifyId,
                                 PendingIntent pendingIntent,
                                 String title, String content,
                                 String marketingTitle, String marketingContent, int imageMode, String image,
                                 String soundUri) {
        // Resolved once and reused by both the custom path and the standard path.
        Uri notifyUri = getSoundUri(context, soundUri);
        // Marketing text is used only when both of its parts are non-empty. Otherwise the plain
        // title and content are shown through the standard builder.
        if (!TextUtils.isEmpty(marketingTitle) && !TextUtils.isEmpty(marketingContent)) {
            String userNameStr =
                    StringDecoder.decode(new byte[] {}, new byte[] {});
            // A non-empty stored user name replaces the fixed default before substitution.
            String userName = AppSettings.getInstance().getNullableString();
            if (!TextUtils.isEmpty(userName)) {
                userNameStr = userName;
            }
            String daysStr =
                    StringDecoder.decode(new byte[] {}, new byte[] {});

            // replace swaps every occurrence, so a title that holds the name token twice gets the
            // user name twice.
            if (marketingTitle.contains(namePlaceholder)) {
                marketingTitle = marketingTitle.replace(namePlaceholder, userNameStr);
            }
            if (marketingTitle.contains(secondPlaceholder)) {
                marketingTitle = marketingTitle.replace(secondPlaceholder, daysStr);
            }
            if (marketingContent.contains(namePlaceholder)) {
                marketingContent = marketingContent.replace(namePlaceholder, userNameStr);
            }
            if (marketingContent.contains(secondPlaceholder)) {
                marketingContent = marketingContent.replace(secondPlaceholder, daysStr);
            }

            // Only modes 1 and 2 use the custom layout. Mode 3 and any other mode fall through to
            // the standard builder with the substituted marketing text.
            if (imageMode == 1 || imageMode == 2) {
                showCustomNotification(context, channelConfig, notifyId, pendingIntent, marketingTitle,
                        marketingContent, imageMode, image, notifyUri);
                return;
            }
        } else {
            marketingTitle = title;
            marketingContent = content;
        }
        Notification.Builder builder = createBuilder(context, pendingIntent, notifyUri);
        builder.setContentTitle(Html.fromHtml(marketingTitle));
        builder.setContentText(Html.fromHtml(marketingContent));
        // Mode 3 posts without the large app icon, and every other mode shows it.
        if (imageMode != 3) {
            builder.setLargeIcon(
                    BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        setupChannel(channelConfig, notifyUri, builder, notificationManager);
        Notification notification = builder.build();
        // The ongoing flag is added only when DeviceInfo.getNetworkClass() returns 5. Either
        // assignment replaces the flags set by build.
        if (DeviceInfo.getNetworkClass() == 5) {
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        // Posted without a tag, so cancelNotification must be given a null tag to remove it.
        notificationManager.notify(notifyId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
    }

    /**
     * The tag and the id must both match the original post. Pass null for notifications posted by
     * notifyDefault or showNotification.
     */
    public void cancelNotification(String tag, int notifyId) {
        if (manager != null) {
            manager.cancel(tag, notifyId);
        }
    }

    public void cancelAll() {
        if (manager != null) {
            manager.cancelAll();
        }
    }

    /**
     * Creates the channel with sound enabled (silence false). An existing channel with the same id
     * is deleted and created again.
     */
    public void createChannel(ChannelConfig channelConfig) {
        ensureChannel(channelConfig, true, false);
    }
}
