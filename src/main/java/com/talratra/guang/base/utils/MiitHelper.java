package com.talratra.guang.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Stand-in for the MSA device-identifier (OAID) helper: no identifier provider is available on this
 * host, so every request answers with the SDK's "device not supported" code.
 */
public class MiitHelper {

    public static final int ERROR_DEVICE_NOT_SUPPORTED = 1008612;

    public interface Callback {
        void onSuccess(@NonNull String oaid);

        void onError(int errorCode);
    }

    private final Callback callback;

    public MiitHelper(Callback callback) {
        this.callback = callback;
    }

    public void getDeviceIds(Context context) {
        if (callback != null) {
            callback.onError(ERROR_DEVICE_NOT_SUPPORTED);
        }
    }
}
