/*
 * Binds one native ad layout to the view roles that CloseableAdView asks for. getLayoutId names
 * the layout resource, and each view getter looks its view up by id in the inherited rootView, so
 * a getter returns null wherever the layout lacks that id. initBanner wraps the banner container
 * in a BannerImageRender and registers it through setListener. The call-to-action view also serves
 * as the container view, and no logo view is provided.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LockerAdHolder extends CloseableAdView {

    public LockerAdHolder(Context context, ViewGroup adView) {
        super(context, adView);
    }

    /**
     * findViewById returns null when the layout lacks R.id.des, and callers of this getter receive
     * that null unchanged.
     */
    @Override
    public TextView getDescView() {
        long ms_tag = System.currentTimeMillis();
        TextView tv = rootView.findViewById(R.id.des);
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058604L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public ImageView getImageView() {
        long ms_tag = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.icon);
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058604L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * The banner container is looked up from rootView at call time, so the render is built around
     * whatever banner_container view the layout holds at that moment.
     */
    @Override
    public void initBanner() {
        long ms_tag = System.currentTimeMillis();
        setListener(new BannerImageRender(getBannerContainer()));
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058604L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long ms_tag = System.currentTimeMillis();
        ViewGroup tv = rootView.findViewById(R.id.banner_container);
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058604L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public TextView getCtaView() {
        long ms_tag = System.currentTimeMillis();
        TextView tv = rootView.findViewById(R.id.btn);
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058604L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    /**
     * Declared non-null, yet it simply returns getCtaView, so the layout has to contain R.id.btn
     * for that promise to hold.
     */
    @NonNull
    @Override
    public View getContainerView() {
        long ms_tag = System.currentTimeMillis();
        View tvBtn = getCtaView();
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058604L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tvBtn;
    }

    /**
     * The ad tag image has its own id, ad_tag, separate from the icon that getImageView returns.
     */
    @Override
    public ImageView getTagImageView() {
        long ms_tag = System.currentTimeMillis();
        ImageView adTag = rootView.findViewById(R.id.ad_tag);
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058604L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * The layout named here is expected to define des, icon, banner_container, btn, ad_tag, title
     * and close_btn, the ids that the other getters look up.
     */
    @Override
    public int getLayoutId() {
        long ms_tag = System.currentTimeMillis();
        int id =  R.layout.yg_sdk_native_ad_style_locker2;
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058604L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public TextView getTitleView() {
        long ms_tag = System.currentTimeMillis();
        TextView tv =  rootView.findViewById(R.id.title);
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058604L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public View getCloseView() {
        long ms_tag = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058604L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always null, because this holder offers no logo view.
     */
    @Override
    public ImageView getLogoView() {
        long ms_tag = System.currentTimeMillis();
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058604L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
