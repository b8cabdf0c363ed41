// Stand-in for the CSJ drama/content SDK (DP SDK, not served): a widget whose fragment is an empty page; the drama detail widget plays the catalogue's episodes through its listener.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adstub.StubAds;

class StubWidget implements IDPWidget {
    private final DPDrama drama;
    private final IDPDramaListener listener;
    private final Fragment fragment;
    private int index;
    private boolean destroyed;

    StubWidget(DPDrama drama, int index, IDPDramaListener listener) {
        this.drama = drama;
        this.index = Math.max(1, index);
        this.listener = listener;
        this.fragment = new PageFragment(this);
    }

    public static class PageFragment extends Fragment {
        private StubWidget widget;

        public PageFragment() {
        }

        PageFragment(StubWidget widget) {
            this.widget = widget;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onResume() {
            super.onResume();
            if (widget != null) {
                widget.start();
            }
        }
    }

    private boolean started;

    void start() {
        if (started || destroyed || listener == null) {
            return;
        }
        started = true;
        listener.onDPRequestStart(new HashMap<>());
        if (drama == null) {
            listener.onDPRequestFail(-1, "no such drama in the catalogue", new HashMap<>());
            return;
        }
        List<Map<String, Object>> infos = new ArrayList<>();
        infos.add(info());
        listener.onDPRequestSuccess(infos);
        play();
    }

    private Map<String, Object> info() {
        Map<String, Object> map = new HashMap<>();
        if (drama != null) {
            map.put("drama_id", drama.id);
            map.put("title", drama.title);
            map.put("index", index);
            map.put("total", drama.total);
        }
        return map;
    }

    private void play() {
        if (drama == null || destroyed) {
            return;
        }
        drama.index = index;
        final int playing = index;
        if (listener.isNeedBlock(drama, index, info())) {
            listener.showAdIfNeeded(drama, () -> StubAds.post(() -> {
                if (!destroyed && index == playing) {
                    listener.onDPVideoPlay(info());
                }
            }), info());
        } else {
            listener.onDPVideoPlay(info());
        }
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    /**
     * refresh and backRefresh do nothing here; the real widgets reload their content.
     */
    @Override
    public void refresh() {
    }

    @Override
    public void backRefresh() {
    }

    @Override
    public boolean canBackPress() {
        return true;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        if (drama == null || index < 1 || (drama.total > 0 && index > drama.total)) {
            return;
        }
        this.index = index;
        if (listener != null && started) {
            listener.onDPPageChange(index - 1, info());
            play();
        }
    }

    @Override
    public int getCurrentDramaIndex() {
        return index;
    }

    /**
     * Does nothing, so the playback position never moves; the real widget seeks its player to this
     * time.
     */
    @Override
    public void seekTo(long time) {
    }

    @Override
    public void scrollToTop() {
    }

    @Override
    public void setCurrentPage(int page) {
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
