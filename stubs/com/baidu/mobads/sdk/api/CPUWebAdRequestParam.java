// Stand-in for the Baidu Mobads SDK (not served): the content (CPU) request parameters.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {
    public static class Builder {
        private final CPUWebAdRequestParam request = new CPUWebAdRequestParam();

        public Builder setCustomUserId(String id) {
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            return this;
        }

        public Builder setSubChannelId(String id) {
            return this;
        }

        /**
         * Every setting above is dropped; Baidu's builder keeps them in the request.
         */
        public CPUWebAdRequestParam build() {
            return request;
        }
    }
}
