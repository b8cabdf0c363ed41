/*
 * View holder for one video page with up to two answer buttons and a guide finger. onResume
 * records the time, and onBind fills the buttons. Clicking an answer marks the item answered,
 * reports it with timing flags to the adapter's listener, and tells the adapter when it was right.
 * onPause and resetAnswer hide the finger.
 */
package com.syvetor.drama.video;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import xyz.doikki.videocontroller.component.PrepareView;

import com.syvetor.drama.R;

public class VideoViewHolder extends TikTokBaseViewHolder {

    public final FrameLayout mPlayerContainer;
    public final PrepareView videoControlView;
    private final View answerLayout;
    private final TextView[] answerViews;
    private final ImageView guideFinger;
    /**
     * elapsedRealtime at the last onResume; answer clicks measure their delay from it.
     */
    private long resumeTime;

    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
        mPlayerContainer = itemView.findViewById(R.id.player_container);
        videoControlView = itemView.findViewById(R.id.prepare_view);
        answerLayout = itemView.findViewById(R.id.answer_layout);
        answerViews = new TextView[]{itemView.findViewById(R.id.answer_a), itemView.findViewById(R.id.answer_b)};
        guideFinger = itemView.findViewById(R.id.guide_finger);
    }

    /**
     * The cast requires the answer layout's params to be MarginLayoutParams.
     */
    public void setAnswerLayoutBottom(int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) answerLayout.getLayoutParams();
        params.bottomMargin = bottom;
        answerLayout.setLayoutParams(params);
    }

    @Override
    public void onBind(ListVideoAdapter adapter, VideoShowBean item) {
        resetAnswer();
        List<VideoShowBean.AnswerVo> answers = item.getAnswerVos();
        for (int i = 0; i < answerViews.length; i++) {
            TextView view = answerViews[i];
            // Only the first two answers are shown: a missing answer hides its button, and extra
            // answers are ignored.
            if (i >= answers.size()) {
                view.setVisibility(View.GONE);
                continue;
            }
            VideoShowBean.AnswerVo answer = answers.get(i);
            view.setVisibility(View.VISIBLE);
            view.setText(answer.getContent());
            view.setOnClickListener(v -> {
                // The answered flag lives on the item, so rebinding the same item keeps it locked
                // even though resetAnswer clears the selection.
                if (!adapter.getCanAnswer() || item.isAlreadyAnswer()) {
                    return;
                }
                item.setAlreadyAnswer(true);
                v.setSelected(true);
                hideGuideAnswer();
                // Resumed at 10000 ms and tapped at 12500 ms gives 2500, so both flags are true. A
                // tap after 500 ms gives false and true; one after 4000 ms gives true and false.
                long duration = SystemClock.elapsedRealtime() - resumeTime;
                ListVideoAdapter.AnswerClickListener listener = adapter.getAnswerClickListener();
                if (listener != null) {
                    listener.onAnswer(item, duration >= 1000, duration < 3000, answer.isRight());
                }
                if (answer.isRight()) {
                    adapter.answerCorrect(getAdapterPosition());
                }
            });
        }
    }

    public boolean isShowFinger() {
        return guideFinger.getVisibility() == View.VISIBLE;
    }

    public void onPause(boolean pageChange) {
        hideGuideAnswer();
    }

    public void onResume(boolean pageChange) {
        resumeTime = SystemClock.elapsedRealtime();
    }

    public void resetAnswer() {
        for (TextView view : answerViews) {
            view.setSelected(false);
        }
        hideGuideAnswer();
    }

    public void showGuideAnswer() {
        guideFinger.setVisibility(View.VISIBLE);
    }

    public void hideGuideAnswer() {
        guideFinger.setVisibility(View.GONE);
    }
}
