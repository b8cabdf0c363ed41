// Stand-in for the Kuaishou ad SDK (not served): the play options of a video ad.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    boolean showLandscape;
    boolean videoSoundEnable = true;

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }

    public boolean isVideoSoundEnable() {
        return videoSoundEnable;
    }

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean landscape) {
            config.showLandscape = landscape;
            return this;
        }

        public Builder videoSoundEnable(boolean enable) {
            config.videoSoundEnable = enable;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
