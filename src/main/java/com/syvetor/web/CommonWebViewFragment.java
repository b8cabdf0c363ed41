/*
 * Fragment that shows one QuanWebView from its layout, wires its JS bridge with no callbacks,
 * routes back presses into web history and destroys the web view when the view is torn down.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

public class CommonWebViewFragment extends LayoutBaseFragment {

    public QuanWebView mQuanWebView;

    @Override
    public int layoutResID() {
        return R.layout.basis_common_web_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mQuanWebView = view.findViewById(R.id.basis_quan_web_view);
        // Called with nulls so the bridge is still created and registered when no page callback is
        // supplied.
        mQuanWebView.setCallbacks(null, null);
    }

    @Override
    public boolean onBackPressed() {
        // True only when the web view had history to go back to, so otherwise the host handles
        // back itself.
        return mQuanWebView != null && mQuanWebView.goBack();
    }

    @Override
    public void onDestroyView() {
        if (mQuanWebView != null) {
            // Destroyed before super.onDestroyView, while the view hierarchy is still in place.
            mQuanWebView.destroy();
        }
        super.onDestroyView();
    }
}
