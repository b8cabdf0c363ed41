// Stand-in for the Tongdun risk SDK (not served): the black box is an opaque token made once per process.
package cn.tongdun.mobrisk;

import android.content.Context;

import java.util.UUID;

public class TDRisk {
    public static final String COUNTRY_CN = "cn";

    private static final String BLACK_BOX = "stub-blackbox-" + UUID.randomUUID();
    private static volatile boolean inited;

    /**
     * Each setter here ignores its argument and returns the same builder, unlike the Tongdun SDK's
     * builder, which keeps its options.
     */
    public static class Builder {
        public Builder partnerCode(String code) {
            return this;
        }

        public Builder appKey(String key) {
            return this;
        }

        public Builder country(String country) {
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }
    }

    public static void initWithOptions(Context context, Builder builder) {
        inited = true;
    }

    public static String getBlackBox() {
        return inited ? BLACK_BOX : "";
    }

    public static void getBlackBox(TDRiskCallback callback) {
        if (callback != null) {
            callback.onEvent(getBlackBox());
        }
    }
}
