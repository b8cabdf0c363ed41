/*
 * RemoteViews base for notification layouts, carrying title, subtitle and extraKey as public
 * fields. Subclasses implement refreshContent and report the outcome through the callback.
 */
package com.syvetor.drama.notification;

import android.widget.RemoteViews;

import unnamed.ResultCallback5;

public abstract class IDramaNotificationRemoteViews extends RemoteViews {

    public String title;

    public String subtitle;

    public String extraKey;

    public IDramaNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    public abstract void refreshContent(ResultCallback5<Boolean> callback);
}
