/*
 * Abstract native ad view that sets up a banner image renderer and forwards banner index changes
 * to a countdown text listener. The constructor calls bindTextView right after the parent
 * constructor, which wraps the countdown TextView, if there is one, in a CountdownTextUpdater
 * stored as the listener. onIndexChanged later passes each new index to that listener. initBanner
 * builds a BannerImageRender on the banner container, applies getImageStyle when it is nonzero,
 * and hands the renderer to setImageRender. Each method except the constructor times itself and
 * prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

import java.io.PrintStream;

public abstract class BaseBannerView extends AbstractNativeAdView implements AdRequest2 {
    /**
     * Null until bindTextView finds a countdown TextView or setListener is called; onIndexChanged
     * skips the update while it is null.
     */
    private BannerListener listener;

    public BaseBannerView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // Runs inside construction, so if a subclass supplies getCountdownTextView, that method
        // runs before the subclass's own field initializers have run.
        bindTextView();
    }

    @Override
    public void setNativeDate(NativeAdPresenter<?> nativeAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent handles the presenter; the timing around it prints only when the elapsed time
        // exceeds the fixed threshold.
        super.setNativeDate(nativeAdPresenter);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058588L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initBanner() {
        long currentTimeMillis = System.currentTimeMillis();
        BannerImageRender bannerImageRender = new BannerImageRender(getBannerContainer());
        int imageStyle = getImageStyle();
        // 0 means no style was chosen, so setImageStyle is skipped and the renderer's initial
        // style stands.
        if (imageStyle != 0) {
            bannerImageRender.setImageStyle(imageStyle);
        }
        setImageRender(bannerImageRender);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058588L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @ImageStyle
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = 0;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058588L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void bindTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = getCountdownTextView();
        // Without a countdown view no listener is set, so index changes are dropped until
        // setListener is called.
        if (textView != null) {
            setListener(new CountdownTextUpdater(textView));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058588L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(BannerListener bannerListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = bannerListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058588L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setImageEnabled(boolean enabled) {
        // Does nothing beyond timing; the enabled flag is not used here.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058588L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onIndexChanged(int index) {
        long currentTimeMillis = System.currentTimeMillis();
        // Read into a local once so that the null check and the update call see the same
        // reference.
        BannerListener bannerListener = this.listener;
        if (bannerListener != null) {
            bannerListener.update(index);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058588L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
