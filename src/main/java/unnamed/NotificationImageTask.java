/*
 * Loads an image URL as a bitmap with Glide, puts it into one image view of a RemoteViews and then
 * posts the notification under its id. The notification is posted whether the load succeeds or
 * fails, so a bad URL only costs the picture. The picture only shows if contentView is the view
 * the notification already uses, because that object is changed and the notification is then
 * posted again.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class NotificationImageTask implements Runnable {
    private final NotificationHelper helper;
    private final Context context;
    private final String imageUrl;
    private final NotificationManager manager;
    private final int notifyId;
    private final Notification notification;
    private final RemoteViews contentView;
    private final int imageViewId;

    public NotificationImageTask(NotificationHelper helper, Context context, String imageUrl,
                                 NotificationManager manager, int notifyId, Notification notification,
                                 RemoteViews contentView, int imageViewId) {
        this.helper = helper;
        this.context = context;
        this.imageUrl = imageUrl;
        this.manager = manager;
        this.notifyId = notifyId;
        this.notification = notification;
        this.contentView = contentView;
        this.imageViewId = imageViewId;
    }

    @Override
    public void run() {
        // The CustomTarget receives the decoded bitmap directly, since a RemoteViews image has no
        // Android view for Glide to load into; run() only starts the load.
        Glide.with(context).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap is set before notifyNow, so the notification posted next carries the
                // image.
                contentView.setImageViewBitmap(imageViewId, resource);
                notifyNow();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load still posts the notification, only without the image.
                notifyNow();
            }

            // Left empty because this target keeps no reference to the bitmap once it is set on
            // the RemoteViews.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Posts the notification and reports the same post to PushAutoTrackHelper.onNotify; with a
     * null manager neither happens and the task ends silently.
     */
    private void notifyNow() {
        if (manager != null) {
            manager.notify(notifyId, notification);
            PushAutoTrackHelper.onNotify(manager, notifyId, notification);
        }
    }
}
