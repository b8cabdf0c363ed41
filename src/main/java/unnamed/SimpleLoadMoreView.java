/*
 * A load-more footer for a BaseViewHolder-based list adapter. It supplies a layout and the ids of
 * its loading, failed and end views. convert then fills their text views, using strings given
 * through setNoMoreDataText and setFailPrompt in place of built-in defaults.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

/**
 * 自定义加载更多界面
 */

public class SimpleLoadMoreView extends SimpleLoadMoreView3 {

    private String failPromptText;
    private String noMoreDataText;


    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more2;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // The superclass binds the state views first, and the texts are set after it.
        super.convert(holder);
        // The default text is written first and replaced only when custom text is non-empty, so
        // passing null or "" to the setter restores the default on the next bind.
        holder.setText(R.id.tv_no_more_data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(noMoreDataText)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText);
        }
        holder.setText(R.id.tv_fail_prompt, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(failPromptText)) {
            // A fixed suffix is appended to the custom prompt; the default prompt gets no suffix.
            holder.setText(R.id.tv_fail_prompt, failPromptText + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        holder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setNoMoreDataText(String noMoreDataText) {
        this.noMoreDataText = noMoreDataText;
    }

    @Override
    public void setFailPrompt(String prompt) {
        failPromptText = prompt;
    }
}
