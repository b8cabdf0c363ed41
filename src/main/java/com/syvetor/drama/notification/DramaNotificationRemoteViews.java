/*
 * Builds the content of a drama notification from a layout, fills its title, subtitle and cover
 * from one drama item, and reports each result through a Boolean callback. The constructor wires
 * the close button to a broadcast PendingIntent and reads the cover sizes. refreshContent picks
 * the item, preferring DataCenter's current item, then its last drama, then the first entry of a
 * default list that is requested asynchronously. bindDramaItem sets the text and the base-class
 * title, subtitle and extraKey fields, then starts an asynchronous Glide load that sets the cover
 * later. Because of that load, the callback can fire a second time after the text is already
 * shown.
 */
package com.syvetor.drama.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.AppHelper;
import unnamed.DimenUtils;
import unnamed.DramaItem2;
import unnamed.PushTrackReporter;
import unnamed.ResultCallback5;
import unnamed.RoundedCornersTransformation;
import unnamed.StringDecoder;
import kotlin.Unit;

public class DramaNotificationRemoteViews extends IDramaNotificationRemoteViews {

    /**
     * Cached result of the RomUtils vendor check; it stays null until the first bind, so the check
     * runs at most once per instance.
     */
    private Boolean xiaomiRom;

    public static final String placeholderText = StringDecoder.decode(new byte[]{},
        new byte[]{});


    private final Context context;

    /**
     * Corner radius in pixels for the rounded cover, read from a dimension resource.
     */
    private final int coverRadius;

    /**
     * Target pixel size that the cover bitmap is requested at from Glide.
     */
    private final int coverWidth;
    private final int coverHeight;

    public DramaNotificationRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.gz_drama_notification_view);
        this.context = context;

        // The broadcast sent when the close view is tapped; its action comes from StringDecoder.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                new byte[]{})
        );
        int closeResId = R.id.close;
        // Each PendingIntent call is paired with PushAutoTrackHelper hooks before and after it,
        // with the same arguments, so the analytics SDK records the broadcast intent.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent and replaces
        // its extras, so repeated constructions do not pile up separate intents.
        PendingIntent closeIntent = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(closeIntent, context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(closeResId, closeIntent);
        coverRadius = DimenUtils.getPixelSize(R.dimen.gz_dp_5);
        coverWidth = DimenUtils.getPixelSize(R.dimen.gz_dp_55);
        coverHeight = DimenUtils.getPixelSize(R.dimen.gz_dp_72);
    }

    /**
     * Returns Unit (always null) so it can serve as the body of a Kotlin-style list callback.
     */
    private Unit loadFirstDrama(ResultCallback5<Boolean> callback, List arrayList) {
        if (arrayList != null && !arrayList.isEmpty()) {
            // Only index 0 is looked at; if that entry is null, the result is false even when
            // later entries exist.
            DramaItem2 dramaItem2 = (DramaItem2) arrayList.get(0);
            if (dramaItem2 != null) {
                bindDramaItem(dramaItem2, false, callback);
                return null;
            }
        }
        // A null or empty list, or a null first item, reports false and leaves the views
        // unchanged.
        callback.onResult(false);
        return null;
    }

    /**
     * isNewUser only picks the subtitle form; it is true only when the item came from
     * DataCenter.getDramaItem.
     */
    private void bindDramaItem(DramaItem2 dramaItemBean, boolean isNewUser,
                               ResultCallback5<Boolean> callback) {

        // An item with an empty or null video URL is rejected before any view or field is touched.
        if (TextUtils.isEmpty(dramaItemBean.getVideoUrl())) {
            callback.onResult(false);
            return;
        }

        if (xiaomiRom == null) {
            xiaomiRom = RomUtils.isXiaomi();
        }
        // On that ROM only, the two padding views get the value 8 through setInt, with the setter
        // name taken from StringDecoder.
        if (xiaomiRom) {
            setInt(R.id.l_padding, StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    8);
            setInt(R.id.r_padding, StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    8);
        }

        // The title shown and reported is the item's getVideoUrl value.
        this.title = dramaItemBean.getVideoUrl();

        String titleShow;

        // Titles longer than 8 characters are cut to their first 8 and given a suffix; for
        // example, a 12-character title shows characters 0 to 7 plus the suffix, while an
        // 8-character title is shown whole.
        if (title.length() > 8) {
            titleShow = title.substring(0, 8) + StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            titleShow = title;
        }

        setTextViewText(R.id.title, titleShow);

        if (isNewUser) {
            subtitle = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            setTextViewText(R.id.sub_title, subtitle);
        } else {
            // The subtitle for returning users puts the item's progress between two decoded
            // fragments.
            subtitle = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + dramaItemBean.getProgress() +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
            setTextViewText(R.id.sub_title, subtitle);
        }

        extraKey = dramaItemBean.extraKey;

        // Success is reported as soon as the text is set, before the cover has loaded.
        callback.onResult(true);

        //加载封面
        String coverUrl = dramaItemBean.getDramaSourceId();
        // Clears the previous cover so an old image is not left showing while the new one loads;
        // any exception is ignored.
        try {
            setImageViewBitmap(R.id.drama_cover, null);
        } catch (Exception e) {
        }
        // The request is tied to the application rather than to an activity, and submit only
        // starts the load, so this method returns before the bitmap arrives.
        Glide.with(AppHelper.getApplication())
                .asBitmap()
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Bitmap> target,
                                                boolean isFirstResource) {
                        // On failure the callback is not called again, and returning false lets
                        // Glide carry on with its default failure handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model,
                                                   Target<Bitmap> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        try {
                            setImageViewBitmap(R.id.drama_cover, resource);
                        } catch (Exception e) {
                        }
                        // A second true result tells the caller that the cover is now in the
                        // views.
                        callback.onResult(true);
                        return false;
                    }
                })
                .optionalTransform(new RoundedCornersTransformation(coverRadius))
                .load(coverUrl)
                .submit(coverWidth, coverHeight);

        // The received event is reported with the title, subtitle and extraKey just set, whether
        // or not the cover loads.
        PushTrackReporter.trackPushReceived(title, subtitle, extraKey);
    }

    @Override
    public void refreshContent(ResultCallback5<Boolean> runnable) {
        // DataCenter's current item takes priority and is bound as a new user.
        DramaItem2 dramaItemBean =
                DataCenter.Companion.getInstance().getDramaItem();
        if (dramaItemBean == null) {
            // Without a current item, the last drama is bound with the returning-user subtitle.
            dramaItemBean =
                    DataCenter.Companion.getInstance().getLastDrama();
            if (dramaItemBean != null) {
                bindDramaItem(dramaItemBean, false, runnable);
            } else {
                // With neither item available, the default list is fetched and its first entry
                // bound later, through onDramaListLoaded.
                DataCenter.Companion.getInstance().requestDefaultList(
                        list -> onDramaListLoaded(runnable, list));
            }
        } else {
            bindDramaItem(dramaItemBean, true, runnable);
        }
    }

    /**
     * Returns Unit (always null) to fit the list callback passed to requestDefaultList.
     */
    public Unit onDramaListLoaded(ResultCallback5 callback, List list) {
        loadFirstDrama(callback, list);
        return null;
    }
}
