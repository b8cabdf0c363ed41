/*
 * Shows a content feed, built by an AdController4, inside a FrameLayout that serves as the
 * fragment's whole view. Loading starts from loadInfo or onCreateView, whichever runs once both
 * the request and the view are present. nativeLoadInfo takes the ContentConfig from the arguments
 * bundle or fetches it over the network, then loadInfoView builds the controller once and adds its
 * view. The controller gets this fragment as its loading listener, and the fragment forwards
 * loading and error changes to the LoadingState given by setLoading. Pause, resume, destroy and
 * back-key handling are passed to the controller when it exists.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.network.ContentNetworkController;

import unnamed.AdController4;
import unnamed.Callbacks;
import unnamed.ContentView;
import unnamed.CpuAdRequestFactory;
import unnamed.InfoRequest;
import unnamed.LoadErrorCallback;
import unnamed.LoadingListener;
import unnamed.LoadingState;
import unnamed.ReportKit;
import unnamed.StringDecoder;

/**
 * Implements LoadingState itself so it can sit between the controller and the host's LoadingState,
 * and ContentView so callers can reach the CpuAdView and trigger ad requests.
 */
public final class BaiduInfoFragment extends Fragment implements LoadingListener, LoadingState, ContentView {

    /**
     * Created on the first loadInfoView and kept for the fragment's lifetime; the other methods
     * check it for null, since nothing exists before a config arrives.
     */
    private AdController4 mAdLayout;
    private ViewGroup mContentView;
    /**
     * Null until setLoading runs; until then changeError and changeLoading do nothing.
     */
    private LoadingState mPluginViewState;
    /**
     * Kept by loadInfo so onCreateView can start loading when the request arrived before the view
     * existed.
     */
    private InfoRequest mParams;
    /**
     * Kept so requestData can attach it to its report; null until loadInfoView runs.
     */
    private ContentConfig mConfig;
    /**
     * Taken from the arguments bundle; when empty, filled from the config's channel id the first
     * time the controller is built.
     */
    private String mChannel;

    /**
     * The controller is built only on the first call, so later calls keep the first request,
     * config and channel even if new ones are passed. Each call still creates a fresh view from
     * that controller and adds it to mContentView.
     */
    private void loadInfoView(InfoRequest param, ContentConfig config) {
        long _mm = System.currentTimeMillis();
        mConfig = config;
        if (mAdLayout == null) {
            // A channel from the arguments takes priority; otherwise the config's channel id
            // becomes a string, so id 12 gives "12". A null config leaves the channel null.
            if (TextUtils.isEmpty(mChannel)) {
                mChannel = config == null ? null : String.valueOf(config.getChannelId());
            }
            mAdLayout = new AdController4(new CpuAdRequestFactory(param, config, mChannel));
        }
        View adView = mAdLayout.createView(mContentView.getContext());
        if (mAdLayout == null) {
            changeLoading(4);
        } else {
            // Registers this fragment rather than mPluginViewState, so a LoadingState set later
            // through setLoading still receives the controller's updates.
            mAdLayout.setLoading(this);
        }
        // Both sizes are -1, the value of ViewGroup.LayoutParams.MATCH_PARENT, so the ad view
        // fills the frame.
        mContentView.addView(adView, -1, -1);
        long _ffm = System.currentTimeMillis();
        if ((_ffm - _mm) > 1713948063709L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the arguments on every call, so mChannel is overwritten by the bundle value, possibly
     * null, before loadInfoView's fallback. mContentView must be non-null here; loadInfo checks
     * it, and onCreateView sets it before calling.
     */
    private void nativeLoadInfo(@NonNull final InfoRequest param) {
        long _mm = System.currentTimeMillis();
        ContentConfig config = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            config = (ContentConfig) bundle.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mChannel = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (config == null) {
            // No config in the arguments: fetch it before building the ad view
            new ContentNetworkController(mContentView.getContext()).getContentConfig(param.getCacheName())
                    .setListener(new Callbacks.SuccessListener<ContentConfig>() {
                        @Override
                        public void onResponse(ContentConfig config) {
                            long _mm = System.currentTimeMillis();
                            loadInfoView(param, config);
                            long _ffm = System.currentTimeMillis();
                            if ((_ffm - _mm) > 1713948063709L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }).setErrorListener(new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long _mm = System.currentTimeMillis();
                    changeError(0);
                    LoadErrorCallback store = param.getStore();
                    if (store != null) {
                        store.onLoadedError(error.getMessage());
                    }
                    long _ffm = System.currentTimeMillis();
                    if ((_ffm - _mm) > 1713948063708L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).request();
        } else {
            // The config came with the arguments, so the view is built right away instead of after
            // a network round trip.
            loadInfoView(param, config);
        }
        long _ffm = System.currentTimeMillis();
        if ((_ffm - _mm) > 1713948063709L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void changeError(int errorCode) {
        long _mm = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeError(errorCode);
        }
        long _ffm = System.currentTimeMillis();
        if ((_ffm - _mm) > 1713948063709L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void changeLoading(int loadingType) {
        long _mm = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(loadingType);
        }
        long _ffm = System.currentTimeMillis();
        if ((_ffm - _mm) > 1713948063709L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public CpuAdView getContentView() {
        long _mm = System.currentTimeMillis();
        CpuAdView result = mAdLayout == null ? null : mAdLayout.getAdView();
        long _ffm = System.currentTimeMillis();
        if ((_ffm - _mm) > 1713948063709L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Can be called before onCreateView: the request is stored in mParams and loading waits for
     * the view. A null request is stored but loads nothing.
     */
    public void loadInfo(InfoRequest param) {
        long _mm = System.currentTimeMillis();
        mParams = param;
        if (mContentView != null && param != null) {
            nativeLoadInfo(param);
        }
        long _ffm = System.currentTimeMillis();
        if ((_ffm - _mm) > 1713948063709L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        long _mm = System.currentTimeMillis();
        // A new frame is made each time the view is created, so the old ad view is not carried
        // over. The reload below from mParams reuses the existing controller.
        mContentView = new FrameLayout(inflater.getContext());
        if (mParams != null) {
            nativeLoadInfo(mParams);
        }
        long _ffm = System.currentTimeMillis();
        if ((_ffm - _mm) > 1713948063709L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mContentView;
    }

    @Override
    public void onDestroy() {
        long _mm = System.currentTimeMillis();
        if (mAdLayout != null) {
            // The controller is released before super.onDestroy.
            mAdLayout.destroy();
        }
        super.onDestroy();
        long _ffm = System.currentTimeMillis();
        if ((_ffm - _mm) > 1713948063709L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This is not a Fragment callback, so the host must forward key events to it. It returns false
     * when there is no controller, leaving the key to the host.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long _mm = System.currentTimeMillis();
        boolean result = false;
        if (mAdLayout != null) {
            result = mAdLayout.handleBackKey(keyCode, event);
        }
        long _ffm = System.currentTimeMillis();
        if ((_ffm - _mm) > 1713948063709L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long _mm = System.currentTimeMillis();
        super.onPause();
        if (mAdLayout != null) {
            // Runs after super.onPause, and the tracker is told about the pause after the
            // controller has paused.
            mAdLayout.pause();
        }
        FragmentTrackHelper.trackFragmentPause(this);
        long _ffm = System.currentTimeMillis();
        if ((_ffm - _mm) > 1713948063709L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long _mm = System.currentTimeMillis();
        super.onResume();
        if (mAdLayout != null) {
            // Mirrors onPause: super first, then the controller, then the tracker.
            mAdLayout.resume();
        }
        FragmentTrackHelper.trackFragmentResume(this);
        long _ffm = System.currentTimeMillis();
        if ((_ffm - _mm) > 1713948063709L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void requestData() {
        long _mm = System.currentTimeMillis();
        if (mAdLayout != null) {
            mAdLayout.requestAd();
            ReportKit.create(StringDecoder.decode(new byte[]{}, new byte[]{})).setConfig(mConfig).send();
        }
        long _ffm = System.currentTimeMillis();
        if ((_ffm - _mm) > 1713948063709L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setLoading(LoadingState state) {
        long _mm = System.currentTimeMillis();
        mPluginViewState = state;
        if (mAdLayout != null) {
            mAdLayout.setLoading(this);
        }
        long _ffm = System.currentTimeMillis();
        if ((_ffm - _mm) > 1713948063709L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long _mm = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long _ffm = System.currentTimeMillis();
        if ((_ffm - _mm) > 1713948063709L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long _mm = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long _ffm = System.currentTimeMillis();
        if ((_ffm - _mm) > 1713948063709L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long _mm = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long _ffm = System.currentTimeMillis();
        if ((_ffm - _mm) > 1713948063709L) System.out.println((_ffm - _mm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
