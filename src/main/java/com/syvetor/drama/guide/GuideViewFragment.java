/*
 * Shows a guide overlay that highlights the target view carried by a DramaHolderEvent, and can
 * place a flashing light layer over that view. The holder must be set with setDramaHolderBUIDone
 * before onStart, because showGuideView does nothing without it. The isShowing flag makes onStart
 * show the guide only once per fragment instance. Back presses and GuideView clicks pass a Boolean
 * to the callback given to newInstance. Depending on the enable flags, they then call
 * removeMySelf, which marks the guide as shown, stops the animation and removes the fragment.
 */
package com.syvetor.drama.guide;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.syvetor.drama.util.UserUtil;
import com.syvetor.drama.view.LightAnimatorView;

import unnamed.DramaHolderEvent;
import unnamed.DramaPopupReporter;
import unnamed.ResultCallback5;
import unnamed.StringDecoder;

public class GuideViewFragment extends LayoutBaseFragment {
    /**
     * When false, back presses are consumed silently: the callback is not called and the overlay
     * stays.
     */
    private boolean enableBackPressed = true;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private GuideView guideView;
    private boolean isShowing;

    private ResultCallback5<Boolean> clickLookMoreRunnable;
    private boolean enableDismissByClickTheMask = true;
    private DramaHolderEvent mDramaHolderBUIDone;
    private LightAnimatorView lightAnimatorView = null;
    private boolean enableLightAnimator = true;

    @Override
    public int layoutResID() {
        return R.layout.gz_drama_layout_guide_container;
    }

    @Override
    public boolean onBackPressed() {
        if (!enableBackPressed) {
            // Returning true in both branches means the back event never reaches the host.
            return true;
        }
        if (clickLookMoreRunnable != null) {
            // A back press reaches the callback as true, the same value a positive click on the
            // guide would report.
            clickLookMoreRunnable.onResult(true);
        }
        removeMySelf();
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // isShowing is never reset, so returning to this fragment runs onStart again but does not
        // bind or report the popup a second time.
        if (!isShowing) {
            isShowing = true;
            showGuideView();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        guideView = view.findViewById(R.id.guide_view);
        // With mask dismissal enabled, every click removes the overlay. With it disabled, only a
        // false result removes it, so a true click reaches the callback and the overlay stays.
        guideView.setOnGuideClickListener(result -> {
            if (clickLookMoreRunnable != null) {
                clickLookMoreRunnable.onResult(result);
            }
            if (enableDismissByClickTheMask) {
                removeMySelf();
            } else {
                if (!result) {
                    removeMySelf();
                }
            }
        });
    }

    private void removeMySelf() {
        UserUtil.INSTANCE.setGuideShown(true);
        stopLightAnimator();
        // The remove runs synchronously and is allowed after the host has saved its state, so a
        // late click or back press does not throw.
        getParentFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
    }

    /**
     * 显示引导浮层内
     */
    private void showGuideView() {
        if (mDramaHolderBUIDone == null) {
            // isShowing is already true at this point, so without a holder the guide is never
            // shown by this instance.
            return;
        }
        guideView.bindDramaHolder(mDramaHolderBUIDone);
        if (enableLightAnimator) {
            View dramaHolderBUITargetView = mDramaHolderBUIDone.targetView;
            if (dramaHolderBUITargetView != null) {
                // For an unmeasured target, getTargetViewPosition returns null and
                // addLightAnimatorView returns early. startLightAnimator then only acts on a layer
                // that was added earlier.
                addLightAnimatorView(dramaHolderBUITargetView, getTargetViewPosition(dramaHolderBUITargetView));
                startLightAnimator();
            }
        }
        guideView.show();
        // 引导弹框
        DramaPopupReporter.reportPopupEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * 启动闪动动画
     */
    private void startLightAnimator() {
        if (this.lightAnimatorView != null) {
            this.lightAnimatorView.setVisibility(View.VISIBLE);
            this.lightAnimatorView.startLightAnimation();
        }
    }

    /**
     * 停止闪动动画
     */
    private void stopLightAnimator() {
        if (this.lightAnimatorView != null) {
            this.lightAnimatorView.stopLightAnimation();
        }
    }

    /**
     * 添加闪烁动画的图层
     */
    public void addLightAnimatorView(View dramaHolderBUITargetView, int[] positionInScreen) {

        if (positionInScreen == null) {
            return;
        }

        if (this.lightAnimatorView == null) {
            // The layer is created once and reused across calls.
            this.lightAnimatorView = new LightAnimatorView(getContext());
        }

        // The layer gets the target's size and uses its screen coordinates as margins. For
        // example, a 200x80 target at (40, 600) gives a 200x80 layer with left margin 40 and top
        // margin 600.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(dramaHolderBUITargetView.getWidth(), dramaHolderBUITargetView.getHeight());
        params.topMargin = positionInScreen[1];
        params.leftMargin = positionInScreen[0];

        ViewParent oldParent = this.lightAnimatorView.getParent();
        // A View can have only one parent, so the layer is detached before being re-added;
        // otherwise addView would throw.
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeViewInLayout(this.lightAnimatorView);
        }

        View view = getView();
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(this.lightAnimatorView, params);
        }
    }

    private int[] getTargetViewPosition(View targetView) {
        int width = targetView.getWidth();
        int height = targetView.getHeight();
        // A zero or negative size means the target is not laid out yet, and null tells the caller
        // to skip the light layer.
        if (width <= 0 || height <= 0) {
            return null;
        }
        int[] position = new int[2];
        targetView.getLocationOnScreen(position);
        return position;
    }

    public static GuideViewFragment newInstance(ResultCallback5<Boolean> runnable) {
        GuideViewFragment fragment = new GuideViewFragment();
        // The callback is kept only in a field, so an instance recreated by the framework through
        // the no-argument constructor has no callback.
        fragment.clickLookMoreRunnable = runnable;
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This also stops the animation when the fragment is destroyed without going through
        // removeMySelf.
        stopLightAnimator();
    }

    /**
     * 设置被高亮显示套的就view
     */
    public void setDramaHolderBUIDone(DramaHolderEvent dramaHolderBUIDone) {
        // The first holder wins; later calls are ignored even if they pass a different event.
        if (this.mDramaHolderBUIDone == null) {
            this.mDramaHolderBUIDone = dramaHolderBUIDone;
        }
    }

    /**
     * 设置是否允许拦截返回，默认true
     */
    public void setEnableBackPressed(boolean enable) {
        this.enableBackPressed = enable;
    }

    /**
     * 设置点击灰色遮罩是否 消失掉浮层
     */
    public void setEnableDismissByClickTheMask(boolean dismiss) {
        this.enableDismissByClickTheMask = dismiss;
    }


}
