/*
 * AdView2 that also exposes its TextView and lets callers set an int text size.
 */
package unnamed;

import android.widget.TextView;

public interface TextViewAccessor extends AdView2 {

    void setTextSize(int textSize);

    TextView getTextView();
}
