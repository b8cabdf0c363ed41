/*
 * Binds each episode page: the holder shows the cover through Glide and exposes a container into
 * which InnerDramaPlayView moves its shared player. Binding queues a preload for episodes whose
 * status is not cached, and detaching a page cancels that URL's preload, so downloads follow the
 * pages the RecyclerView keeps attached. The list is held by reference, so the owner's changes
 * show after a notify call.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvetor.drama.R;

import java.util.List;

import unnamed.PreloadManager2;
import unnamed.StringDecoder;
import unnamed.VideoEpisode;

public class InnerVideoVPAdapter extends RecyclerView.Adapter<InnerVideoVPAdapter.ViewHolder> {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + InnerVideoVPAdapter.class.getSimpleName();

    private final List<VideoEpisode> innerVideoEpisodeItems;

    public InnerVideoVPAdapter(List<VideoEpisode> innerVideoEpisodeItems) {
        this.innerVideoEpisodeItems = innerVideoEpisodeItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.gz_drama_inner_video_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        VideoEpisode innerVideoEpisodeItem = innerVideoEpisodeItems.get(position);
        // Cached episodes need no preload; the others are queued by URL together with the page
        // position.
        if (innerVideoEpisodeItem.status.cached) {
            String cachedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            String notCachedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{});
            PreloadManager2.getInstance(context).preload(innerVideoEpisodeItem.url, position);
        }
        // Black placeholder while the cover loads.
        Glide.with(context)
            .load(innerVideoEpisodeItem.coverUrl)
            .placeholder(android.R.color.black)
            .into(holder.thumb);
        // Recorded for playAt and onViewDetachedFromWindow, which read this instead of the adapter
        // position.
        holder.position = position;
    }

    @Override
    public int getItemCount() {
        return innerVideoEpisodeItems != null ? innerVideoEpisodeItems.size() : 0;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Uses the position stored at bind time to find the URL, and cancels only that episode's
        // preload.
        VideoEpisode innerVideoEpisodeItem = innerVideoEpisodeItems.get(holder.position);
        PreloadManager2.getInstance(holder.itemView.getContext())
            .cancel(innerVideoEpisodeItem.url);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public int position;
        public ImageView thumb;
        public FrameLayout playerContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_thumb);
            playerContainer = itemView.findViewById(R.id.container);
            // The self-tag lets InnerDramaPlayView recover the holder from a plain child view.
            itemView.setTag(this);
        }
    }
}
