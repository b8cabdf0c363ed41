/*
 * Native ad layout style 29 on CloseableAdView: each getter finds a view in rootView, inflated
 * from yg_sdk_native_ad_style_29, by its id, and initBanner passes the banner container to a
 * BannerImageRender through setListener. The extra setters show the app's version and author text
 * and wire the privacy and permission links, hiding each view whose value is empty.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import unnamed.BannerImageRender;
import unnamed.CloseableAdView;

public class NativeAdStyle29 extends CloseableAdView {

    public NativeAdStyle29(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    @Override
    public TextView getCtaView() {
        return rootView.findViewById(R.id.default_btn);
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return rootView.findViewById(R.id.fl_shake_group);
    }

    @NonNull
    @Override
    public View getContainerView() {
        // The call-to-action button doubles as the container view, so both getters return the same
        // view.
        return getCtaView();
    }

    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.ad_icon);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public void initBanner() {
        setListener(new BannerImageRender(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.advanced_view_container);
    }

    @Override
    public ImageView getTagImageView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getLogoView() {
        // This style has no logo view.
        return null;
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.discount_tag);
    }

    @Override
    public TextView getSubtitleView() {
        return rootView.findViewById(R.id.ad_subtitle);
    }

    public void setVersionName(String versionName) {
        showText(R.id.ad_app_version, versionName);
    }

    public void setAuthorName(String authorName) {
        showText(R.id.ad_app_author, authorName);
    }

    public void setPrivacyAgreement(String url) {
        linkTo(R.id.ad_app_privacy, url);
    }

    public void setPermissionsUrl(String url) {
        linkTo(R.id.ad_app_permissions, url);
    }

    /**
     * The text is set even when empty, then the view is hidden for null or empty text and shown
     * otherwise, so a later non-empty call shows it again.
     */
    private void showText(int id, String text) {
        TextView view = rootView.findViewById(id);
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void linkTo(int id, String url) {
        View view = rootView.findViewById(id);
        view.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        // The click uses the url captured when it was bound; calling again rebinds the view to the
        // new url.
        view.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets the view start the viewing activity even when its context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
        });
    }
}
