/*
 * Extends IAdView2 with an index-change notice; the countdown view defaults to null.
 */
package unnamed;

import android.widget.TextView;

public interface AdRequest2 extends IAdView2 {

    default TextView getCountdownTextView() {
        return null;
    }

    void onIndexChanged(int index);
}
