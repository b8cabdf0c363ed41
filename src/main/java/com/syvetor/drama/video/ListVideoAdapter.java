/*
 * Feeds a RecyclerView from the public videoList of VideoShowBean items, mapping item type 2 or 3
 * to the ad view type and every other type to the video view type. The feed ad ids, start,
 * interval and the answer-area bottom offset are copied once from a VideoInitBean in the
 * constructor. Video holders are inflated from drama_item_video, and bind, attach, detach and
 * recycle callbacks are forwarded to the holder cast to TikTokBaseViewHolder, with the adapter
 * itself passed on bind. An answer listener and a canAnswer flag are stored here and exposed
 * through getters.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class ListVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Values returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int VIEW_TYPE_VIDEO = 1;
    public static final int VIEW_TYPE_INFO_AD = 2;

    private final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Backs every position; setData clears and refills it in place, so the reference itself never
     * changes.
     */
    public final List<VideoShowBean> videoList = new ArrayList<>();
    private int adDrawId1;//Feed流广告1
    private int adDrawId2;//Feed流广告2
    private int adDrawStart;
    private int adDrawInterval;
    private int answerBottom;

    private boolean canAnswer = true; //是否可以答题

    public ListVideoAdapter(Context ctx, VideoInitBean bean) {
        // With a null bean every copied value stays 0, and an answerBottom of 0 leaves the new
        // holder's answer layout untouched.
        if (bean != null) {
            adDrawId1 = bean.getAdDrawId1();
            adDrawId2 = bean.getAdDrawId2();
            adDrawStart = bean.getAdDrawStart();
            adDrawInterval = bean.getAdDrawInterval();
            answerBottom = bean.getAnswerBottom();//答案区距底部点高度
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an item whose getType() is 3 yields VIEW_TYPE_INFO_AD (2); types 0 or 1 fall to
        // default and yield VIEW_TYPE_VIDEO (1).
        switch (videoList.get(position).getType()) {
            case 2:
            case 3:
                return VIEW_TYPE_INFO_AD;
            default:
                return VIEW_TYPE_VIDEO;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_INFO_AD: {
                break;
            }
            case VIEW_TYPE_VIDEO:
            default:
                // Inflated against parent so its layout params resolve, but with attachToRoot
                // false because RecyclerView attaches the view itself.
                holder = new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.drama_item_video, parent, false));
                if (answerBottom != 0) {
                    ((VideoViewHolder)holder).setAnswerLayoutBottom(answerBottom);
                }
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TikTokBaseViewHolder)holder).onBind(this, videoList.get(position));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Super runs first, then the holder gets its own callback; the cast requires every holder
        // here to be a TikTokBaseViewHolder.
        super.onViewAttachedToWindow(holder);
        ((TikTokBaseViewHolder)holder).onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((TikTokBaseViewHolder)holder).onDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((TikTokBaseViewHolder)holder).onRecycled();
    }

    /**
     * 重新初始化 列表
     * @param newData
     */
    public void setData(@NonNull List<VideoShowBean> newData) {
        // The old size is read before clear so the removal notice covers exactly the old rows; for
        // example 5 old and 8 new items send remove(0, 5) then insert(0, 8). Starting from an
        // empty list only the insert is sent, followed by checkAndAddInfoAd(1, 1).
        int currSize = videoList.size();
        videoList.clear();
        videoList.addAll(newData);
        if (currSize == 0) {
            notifyItemRangeInserted(0, newData.size());
            checkAndAddInfoAd(1, 1);
        } else {
            notifyItemRangeRemoved(0, currSize);
            notifyItemRangeInserted(0, newData.size());
        }
    }

    @Override
    public int getItemCount() {
        // Guards null even though the final field is initialized at declaration.
        return videoList == null ? 0 : videoList.size();
    }

    private void checkAddAdDraw(int position) {
    }

    /**
     * Callback for an answer on one item, with three flags named for press duration being long
     * enough, the answer being fast, and the answer being correct.
     */
    public interface AnswerClickListener {
        void onAnswer(VideoShowBean item, boolean isClickDurationEnough, boolean isFastAnswer, boolean isAnswerCorrect);
    }

    private AnswerClickListener onAnswerClickListener;

    /**
     * Holds a single listener; a later call replaces it and null clears it.
     */
    public void setAnswerClickListener(AnswerClickListener l) {
        this.onAnswerClickListener = l;
    }

    public AnswerClickListener getAnswerClickListener() {
        return this.onAnswerClickListener;
    }

    /**
     * 答案正确
     * @param position
     */
    public void answerCorrect(int position) {
        checkAddAdDraw(position);
    }

    /**
     * 是否可以展示信息流广告
     * @return 当前总是 false
     */
    public boolean checkAndAddInfoAd(int typeAdDraw, int notifyPosStart) {
        return false;
    }

    public boolean addInfoAdToList(int addPosition, int notifyPosStart, int itemCount) {
        if (addPosition > getItemCount()) {
            getItemCount();
        }
        return false;
    }

    /**
     * 设置答题是否可用
     * @param canAnswer true – 可以答题 false – 不可以答题
     */
    public void setCanAnswer(boolean canAnswer) {
        this.canAnswer = canAnswer;
    }

    /**
     * 获取可以答题标识
     * @return true – 可以答题 false – 不可以答题
     */
    public boolean getCanAnswer() {
        return this.canAnswer;
    }

    public void onDestroy() {
    }
}
