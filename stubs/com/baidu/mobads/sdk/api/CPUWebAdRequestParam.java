// Stand-in for the Baidu Mobads SDK (not served): the content (CPU) request parameters.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {
    String customUserId;
    CpuLpFontSize fontSize;
    boolean darkMode;
    String city;
    String subChannelId;
    int listScene;

    public static class Builder {
        private final CPUWebAdRequestParam request = new CPUWebAdRequestParam();

        public Builder setCustomUserId(String id) {
            request.customUserId = id;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            request.fontSize = size;
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            request.darkMode = dark;
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            request.city = city;
            return this;
        }

        public Builder setSubChannelId(String id) {
            request.subChannelId = id;
            return this;
        }

        public Builder setListScene(int scene) {
            request.listScene = scene;
            return this;
        }

        public CPUWebAdRequestParam build() {
            return request;
        }
    }
}
