// Stand-in for the customised dkplayer video view the code imports from dkplayer's package (not in dkplayer 3.3.7): a video view that reports rendering start.
package xyz.doikki.videoplayer.player;

import android.content.Context;

public class MyVideoView<P extends AbstractPlayer> extends BaseVideoView<P> {
    private static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    private OnInfoListener onInfoListener;

    public interface OnInfoListener {
        void onInfoRenderingStart();
    }

    public MyVideoView(Context context) {
        super(context);
    }

    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    public void setOriginUrl(String url) {
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        if (what == MEDIA_INFO_VIDEO_RENDERING_START && onInfoListener != null) {
            onInfoListener.onInfoRenderingStart();
        }
    }
}
