/*
 * VideoView subclass whose releaseResources calls release and whose no-argument replay calls
 * replay(false); isInPlaybackState defers to the base class.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.player.VideoView;

public class InnerVideoView extends VideoView {

    public InnerVideoView(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean isInPlaybackState() {
        return super.isInPlaybackState();
    }

    public void stopPlayback() {
        pause();
    }

    public void releaseResources() {
        release();
    }

    public void reset() {
        resume();
    }

    public void replay() {
        replay(false);
    }
}
