/*
 * Keeps a search history of tag strings, newest first and normally capped at ten, and shows each
 * one as a TagTextView child of the flow layout. The string list changes at once. The matching
 * child views are added, removed or rebuilt in runnables posted to the view's queue, which run in
 * the order they were posted. setTags replaces everything, while addTag rejects blank or duplicate
 * text, inserts at the front and drops the oldest entry when the list is full. A click on a tag
 * goes to the listener that was set when that tag's view was created.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DimenUtils;
import unnamed.StringDecoder;

/**
 * 搜索界面流式布局
 */
public class SearchFlowLayout extends FlowLayout {
    private OnTagClickListener onTagClickListener;
    /**
     * Copy-on-write lists let loops such as the duplicate check in addTag walk a snapshot while
     * other code changes the list.
     */
    private List<String> tags = new CopyOnWriteArrayList<>();
    private List<TagTextView> tagViews = new CopyOnWriteArrayList<>();

    public SearchFlowLayout(Context context) {
        super(context);
    }

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void addTagView(String tag) {
        TagTextView textView = new TagTextView(getContext(), tag, getOnTagClickListener());
        // Inserted at index 0 in both the view list and the layout, to mirror tags.add(0, tag).
        tagViews.add(0, textView);
        addView(textView, 0);
    }

    private void reloadTagViews() {
        tagViews.clear();
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            // Each rebuilt view takes the current listener, so calling setOnTagClickListener
            // before setTags gives every tag a click handler; views created before that call keep
            // none.
            TagTextView textView = new TagTextView(getContext(), tags.get(i), getOnTagClickListener());
            tagViews.add(textView);
            addView(textView);
        }
    }

    private void removeTagView(TagTextView view) {
        removeView(view);
    }

    public OnTagClickListener getOnTagClickListener() {
        return onTagClickListener;
    }

    public List<String> getTags() {
        // Returns the live internal list, not a copy.
        return tags;
    }

    public void setTags(List<String> tags) {
        if (tags == null) {
            return;
        }
        this.tags.clear();
        // Copies the given entries, so later changes to the caller's list do not reach this
        // layout; the view rebuild is posted rather than run now.
        this.tags.addAll(tags);
        post(() -> reloadTagViews());
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public boolean addTag(String tag) {
        if (TextUtils.isEmpty(tag) || tag.trim().length() == 0) {
            return false;
        }
        for (String item : tags) {
            if (tag.equals(item)) {
                return false;
            }
        }
        int tagSize = tags.size();
        // Only one entry is dropped per add. With ten tags, adding one removes the last and
        // inserts the new one, leaving ten; a longer list from setTags keeps its length.
        if (tagSize >= 10) {
            tags.remove(tagSize - 1);
            post(() -> {
                // Posted before the add below, so the oldest view is removed before the new one is
                // inserted at the front.
                TagTextView view = tagViews.remove(tagViews.size() - 1);
                if (view != null) {
                    removeTagView(view);
                }
            });
        }
        tags.add(0, tag);
        post(() -> addTagView(tag));
        return true;
    }

    public static class TagTextView extends AppCompatTextView {

        public TagTextView(@NonNull Context context ) {
            super(context);
            bindData(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            bindData(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            bindData(null, null);
        }

        public TagTextView(@NonNull Context context, String tag, OnTagClickListener onTagClickListener) {
            super(context);
            bindData(tag, onTagClickListener);
        }

        private void applyStyle() {
            setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setGravity(Gravity.CENTER);
            setPadding(DimenUtils.getPixelSize(R.dimen.gz_dp_8),
                    DimenUtils.getPixelSize(R.dimen.gz_dp_4),
                    DimenUtils.getPixelSize(R.dimen.gz_dp_8),
                    DimenUtils.getPixelSize(R.dimen.gz_dp_4));
            setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.drama_corner_14_solid_ffffff));
        }

        private void bindData(String tag, OnTagClickListener onTagClickListener) {
            applyStyle();
            // Without a listener the tag is not clickable, and a null tag leaves the text empty.
            if (onTagClickListener != null) {
                setOnClickListener((v) -> {
                    onTagClickListener.onTagClick(tag);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            if (tag != null) {
                setText(tag);
            }
        }
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }
}
