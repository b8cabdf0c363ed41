/*
 * Gesture video controller whose only control component is a VodControlView added in the
 * constructor. getLayoutId returns 0, and initView only calls the base version.
 */
package com.syvetor.drama.play.inner.videocontroller;

import android.content.Context;

import androidx.annotation.NonNull;

import com.syvetor.drama.play.inner.videocontroller.component.VodControlView;

import xyz.doikki.videoplayer.controller.GestureVideoController;

public class InnerVideoController extends GestureVideoController {

    public InnerVideoController(@NonNull Context context) {
        super(context);
        addControlComponent(new VodControlView(context));
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        super.initView();
    }
}
