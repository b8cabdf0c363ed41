// Stand-in for the Baidu Mobads SDK (not served): the request parameters of a load.
package com.baidu.mobads.sdk.api;

public class RequestParameters {
    public static class Builder {
        private final RequestParameters params = new RequestParameters();

        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public Builder addExtra(String key, String value) {
            return this;
        }

        public Builder addCustExt(String key, String value) {
            return this;
        }

        /**
         * The sizes and extras above are dropped; Baidu's builder keeps them.
         */
        public RequestParameters build() {
            return params;
        }
    }
}
