/*
 * Base view holder for the video list. Subclasses must implement onBind with the adapter and item,
 * and may override the attach, detach and recycle hooks, which do nothing by default.
 */
package com.syvetor.drama.video;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TikTokBaseViewHolder extends RecyclerView.ViewHolder {

    public TikTokBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void onBind(ListVideoAdapter adapter, VideoShowBean item);

    public void onAttachedToWindow() {
    }

    public void onDetachedFromWindow() {
    }

    public void onRecycled() {
    }
}
