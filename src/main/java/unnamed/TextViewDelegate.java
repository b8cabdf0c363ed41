/*
 * Forwards TextViewAccessor calls to a wrapped accessor, which is also handed to NativeAdWrapper's
 * constructor, so text size and the TextView come entirely from that one object.
 */
package unnamed;

import android.widget.TextView;

public class TextViewDelegate extends NativeAdWrapper implements TextViewAccessor {

    /**
     * This holds the same object the superclass received, so both layers act on one accessor.
     */
    public final TextViewAccessor delegate;

    public TextViewDelegate(TextViewAccessor delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public void setTextSize(int textSize) {
        long startTime = System.currentTimeMillis();
        delegate.setTextSize(textSize);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1713948058149L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // The delegate's result is returned as is, including null if it gives null.
        TextView textView = delegate.getTextView();
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1713948058148L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }
}
