/*
 * Writes the remaining seconds into a weakly held TextView through a format string, and hides the
 * view once the count is below zero.
 */
package unnamed;

import android.widget.TextView;

/**
 * 倒计时文本刷新
 */
public class CountdownTextUpdater extends WeakTextViewAware {

    public CountdownTextUpdater(TextView views) {
        super(views);
    }

    @Override
    public void update(int secs) {
        long start = System.currentTimeMillis();
        TextView views = getView();
        // The view may already have been released, so the text is set only while it is still held.
        if (views != null) {
            views.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), secs));
        }
        // A value of -1 is still written as text first and then hidden, so the last visible text
        // belongs to zero or above.
        if (secs < 0) {
            ViewUtils2.hide(views);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058588L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
