/*
 * Binds one native ad layout to the view roles that CloseableAdView asks for, looking each view up
 * by id in the inherited rootView. Besides the usual title, it exposes a separate news title view.
 * It builds its banner render with an extra true flag and reuses the call-to-action view as the
 * container. Tag, close and logo views are not provided and come back as null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImgAdHolder extends CloseableAdView {
    public NewsSingleImgAdHolder(Context context, ViewGroup adView) {
        super(context, adView);
    }

    /**
     * Reads R.id.news_title, whereas getTitleView below reads R.id.news_info, so the two titles
     * are distinct views.
     */
    @Override
    public TextView getNewsTitleView() {
        long ms_tag = System.currentTimeMillis();
        TextView tv = rootView.findViewById(R.id.news_title);
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058597L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    /**
     * Unlike LockerAdHolder, this BannerImageRender gets a second argument, true; its container is
     * the news_single_img view.
     */
    @Override
    public void initBanner() {
        long ms_tag = System.currentTimeMillis();
        setListener(new BannerImageRender(getBannerContainer(), true));
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058597L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long ms_tag = System.currentTimeMillis();
        ViewGroup tv = rootView.findViewById(R.id.news_single_img);
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058597L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public TextView getCtaView() {
        long ms_tag = System.currentTimeMillis();
        TextView tv = rootView.findViewById(R.id.tv_btn);
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058597L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    /**
     * Non-null by declaration but backed by getCtaView, so R.id.tv_btn must exist in the layout.
     */
    @NonNull
    @Override
    public View getContainerView() {
        long ms_tag = System.currentTimeMillis();
        View tvBtn = getCtaView();
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058597L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tvBtn;
    }

    /**
     * This layout exposes no ad tag image, so null is returned without any lookup.
     */
    @Override
    public ImageView getTagImageView() {
        long ms_tag = System.currentTimeMillis();
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058597L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The getters here expect this layout to hold news_title, news_single_img, tv_btn and
     * news_info.
     */
    @Override
    public int getLayoutId() {
        long ms_tag = System.currentTimeMillis();
        int id =  R.layout.yg_sdk_native_ad_style_12;
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058597L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public TextView getTitleView() {
        long ms_tag = System.currentTimeMillis();
        TextView tv =  rootView.findViewById(R.id.news_info);
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058597L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    /**
     * No close view is looked up, and null comes straight back.
     */
    @Override
    public View getCloseView() {
        long ms_tag = System.currentTimeMillis();
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058597L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long ms_tag = System.currentTimeMillis();
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058597L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
