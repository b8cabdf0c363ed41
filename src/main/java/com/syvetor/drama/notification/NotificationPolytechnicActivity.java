/*
 * Handles a tap on the drama notification: an activity with no UI that reports the click, routes
 * to the drama play page, collapses the status bar and finishes at once. The click is recorded
 * with the title, subtitle and extraKey of the remote views held by DramaNotificationManagement.
 * Routing waits for the startup component when it is pending. jumpToDramaPagePlay resolves a drama
 * id asynchronously, in order: the newest id, then the current item, then the last drama, and
 * otherwise just launches the app.
 */
package com.syvetor.drama.notification;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import unnamed.ActivityLifecycleHelper;
import unnamed.AppHelper;
import unnamed.AppUtils2;
import unnamed.DramaItem2;
import unnamed.NotificationUtils;
import unnamed.PushTrackReporter;
import unnamed.ResultCallback5;
import unnamed.StringDecoder;
import unnamed.ThreadUtils2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class NotificationPolytechnicActivity extends AppCompatActivity {

    /**
     * Runs from an asynchronous callback that can fire after this activity has finished, so it
     * uses only application-level helpers.
     */
    private void jumpToDramaPagePlay() {

        DataCenter.Companion.getInstance().getNewestDramaId(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                // A non-null newest id is routed with that id, an int 1 and a fixed string extra.
                if (s != null) {
                    Postcard build = ARouter.getInstance().build(StringDecoder.decode(new byte[]{},
                                    new byte[]{}))
                            .withString(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), s)
                            .withInt(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), 1)
                            .withString(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}));

                    // When DramaPlayActivity is not already in the back stack, one more string
                    // extra and int extra are added.
                    if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                        build.withString(StringDecoder.decode(new byte[]{},
                                                new byte[]{}),
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}))
                                .withInt(StringDecoder.decode(new byte[]{},
                                                new byte[]{}),
                                        1);
                    }
                    // Navigation is handed to ThreadUtils2.runOnMainThread because this callback's
                    // thread is not fixed here.
                    ThreadUtils2.runOnMainThread(build::navigation);
                } else {
                    // With no newest id, the current item is tried first and then the last drama.
                    DramaItem2 dramaItemBean =
                            DataCenter.Companion.getInstance().getDramaItem();
                    if (dramaItemBean == null) {
                        dramaItemBean = DataCenter.Companion.getInstance().getLastDrama();
                    }
                    if (dramaItemBean != null) {
                        Postcard build = ARouter.getInstance().build(StringDecoder.decode(new byte[]{},
                                new byte[]{}));

                        // The same route and extras are built, using the item's numeric drama id
                        // as a string.
                        build
                                .withString(StringDecoder.decode(new byte[]{},
                                                new byte[]{}),
                                        String.valueOf(dramaItemBean.getDramaId()))
                                .withInt(StringDecoder.decode(new byte[]{},
                                        new byte[]{}), 1)
                                .withString(StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                            build.withString(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}),
                                            StringDecoder.decode(new byte[]{},
                                                    new byte[]{}))
                                    .withInt(StringDecoder.decode(new byte[]{},
                                            new byte[]{}), 1);
                        }
                        ThreadUtils2.runOnMainThread(build::navigation);
                    } else {
                        // With no id from any source, the app is simply launched by its own
                        // package name.
                        AppUtils2.launchApp(AppHelper.getApplication(),
                                AppUtils.getAppPackageName());
                    }
                }

                // Function1 must return Unit; null is returned as in the other callbacks.
                return null;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the helper sees the activity before the framework's
        // creation steps.
        ActivityLifecycleHelper.handleCreate(this);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String action = intent.getAction();
        // Click reporting and routing happen only for the matching action; any other intent just
        // collapses the status bar and finishes.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            IDramaNotificationRemoteViews views =
                    DramaNotificationManagement.getInstance().getRemoteViews();
            // The remote views can be null, in which case no click is reported but routing still
            // goes ahead.
            if (views != null) {
                PushTrackReporter.trackPushClicked(views.title, views.subtitle, StringDecoder.decode(new byte[]{},
                        new byte[]{}), views.extraKey);
            }
            if (!ComponentManager.Companion.getInstance().getStartupComponent().isPending()) {
                jumpToDramaPagePlay();
            } else {
                // While startup is pending, routing waits for the startup component's result.
                ComponentManager.Companion.getInstance().getStartupComponent().addPendingListener(new ResultCallback5<Boolean>() {
                    private void jump() {
                        jumpToDramaPagePlay();
                    }

                    @Override
                    public void onResult(Boolean value) {
                        // The jump runs only for a false result, and 100 ms later; a true result
                        // routes nowhere.
                        if (!value) {
                            ThreadUtils2.postDelayed(() -> jump(), 100L);
                        }
                        // The listener removes itself after the first result, so it acts at most
                        // once.
                        ComponentManager.Companion.getInstance().getStartupComponent().removePendingListener(this);
                    }
                });
            }
        }
        NotificationUtils.collapseStatusBar(AppHelper.getApplication());
        // Finishing right away leaves routing to the asynchronous callbacks above.
        finish();
    }
}
