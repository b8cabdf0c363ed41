/*
 * Feeds ListVideoAdapter one quiz video parsed from JSON, then creates and binds its view holder
 * by hand. It clicks two answers to check that only the first one counts. The answer listener, the
 * adapter's item list and the holder are all read back after the clicks.
 */
package com.syvetor.drama.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListVideoAdapterTest {

    @Test
    public void answeringAQuizVideoReportsTheAnswerOnce() {
        // One exam with two answers, where only B is marked right. fastjson maps it onto
        // NextGroupResp, whose getVideoExamVos then yields one item.
        NextGroupResp resp = JSON.parseObject(
                "{\"exams\":[{\"examId\":7,\"type\":1,\"playUrl\":\"v.mp4\",\"answerVos\":"
                        + "[{\"content\":\"A\",\"right\":false},{\"content\":\"B\",\"right\":true}]}]}",
                NextGroupResp.class);
        // An AppCompat-themed context, so the item layout can inflate.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat);
        ListVideoAdapter adapter = new ListVideoAdapter(context, new VideoInitBean());
        adapter.setData(resp.getVideoExamVos());
        List<Boolean> answers = new ArrayList<>();
        // Only the last argument is recorded: whether the picked answer is right.
        adapter.setAnswerClickListener((item, enough, fast, correct) -> answers.add(correct));

        FrameLayout parent = new FrameLayout(context);
        int type = adapter.getItemViewType(0);
        assertEquals(ListVideoAdapter.VIEW_TYPE_VIDEO, type);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, type);
        adapter.onBindViewHolder(holder, 0);

        // B is right and clicked first, so one true is recorded. The click on A after that adds
        // nothing.
        holder.itemView.findViewById(R.id.answer_b).performClick();
        holder.itemView.findViewById(R.id.answer_a).performClick();

        assertEquals(List.of(true), answers);
        assertTrue(adapter.videoList.get(0).isAlreadyAnswer());
        // After an answer, the holder no longer shows its finger hint.
        assertFalse(((VideoViewHolder) holder).isShowFinger());
    }
}
