package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

public class TextViewDelegate extends NativeAdWrapper implements AdRequest2 {

    public final AdRequest2 delegate;

    public TextViewDelegate(AdRequest2 delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public void onIndexChanged(int textSize) {
        long startTime = System.currentTimeMillis();
        delegate.onIndexChanged(textSize);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1713948058149L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCountdownTextView() {
        long startTime = System.currentTimeMillis();
        TextView textView = delegate.getCountdownTextView();
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1713948058148L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getLayoutId() {
        return delegate.getLayoutId();
    }

    @Override
    public void setShown(boolean shown) {
        delegate.setShown(shown);
    }

    @Override
    public void setClosable(boolean closable) {
        delegate.setClosable(closable);
    }

    @Override
    public void setImageEnabled(boolean imageEnabled) {
        delegate.setImageEnabled(imageEnabled);
    }

    @Override
    public <T extends ViewGroup> T getRootView() {
        return delegate.getRootView();
    }
}
