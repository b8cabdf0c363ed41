// Stand-in for the Kuaishou ad SDK (not served): the ad request of one position.
package com.kwad.sdk.api;

public class KsScene {
    long posId;
    int adNum = 1;

    public static class Builder {
        private final KsScene scene = new KsScene();

        public Builder(long posId) {
            scene.posId = posId;
        }

        public Builder adNum(int num) {
            scene.adNum = Math.max(1, num);
            return this;
        }

        /**
         * Width, bid response and reward callback data are dropped in this stub, while the SDK
         * sends them with the ad request. Only posId and adNum are kept.
         */
        public Builder width(int width) {
            return this;
        }

        public Builder setBidResponse(String response) {
            return this;
        }

        public Builder rewardCallbackExtraData(java.util.Map<String, String> data) {
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
