/*
 * Load-more footer view for the adapter library's LoadMoreView, returning the layout and the ids
 * of its loading, failure and end views. On each bind, convert first writes decoded default texts
 * into three text views. It then replaces the no-more-data text and the failure prompt when custom
 * strings are non-empty, and finally hands the holder to the superclass. The two setters only
 * store strings that the next convert call reads.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

public class SimpleLoadMoreView3 extends LoadMoreView {
    private String failPrompt;
    private String noMoreDataText;

    @Override // com.chad.library.adapter.base.loadmore.LoadMoreView
    public int getLayoutId() {
        return R.layout.view_simple_load_more;
    }

    @Override // com.chad.library.adapter.base.loadmore.LoadMoreView
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override // com.chad.library.adapter.base.loadmore.LoadMoreView
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override // com.chad.library.adapter.base.loadmore.LoadMoreView
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override // com.chad.library.adapter.base.loadmore.LoadMoreView
    public void convert(BaseViewHolder helper) {
        // All three texts are reset before the overrides, so a view holder that is reused never
        // shows an old custom text after its string is cleared.
        helper.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        helper.setText(R.id.tv_fail_prompt, StringDecoder.decode(new byte[]{}, new byte[]{}));
        helper.setText(R.id.tv_no_more_data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // TextUtils.isEmpty treats both null and "" as empty, so either value keeps the decoded
        // default.
        if (!TextUtils.isEmpty(this.noMoreDataText)) {
            helper.setText(R.id.tv_no_more_data, this.noMoreDataText);
        }
        if (!TextUtils.isEmpty(this.failPrompt)) {
            // The failure prompt gets a decoded suffix appended, while the no-more-data text above
            // is used exactly as given.
            helper.setText(R.id.tv_fail_prompt, this.failPrompt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The superclass is called last, after all text is in place.
        super.convert(helper);
    }

    public void setNoMoreDataText(String str) {
        // The new text takes effect only on the next convert call.
        this.noMoreDataText = str;
    }

    public void setFailPrompt(String str) {
        this.failPrompt = str;
    }
}
