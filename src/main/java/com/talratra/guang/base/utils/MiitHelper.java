/*
 * Obtains the device OAID through the com.bun.miitmdid SDK and reports exactly one outcome to a
 * Callback. getDeviceIds starts the SDK with this object as its listener. An immediate failure
 * code goes to onError; otherwise the result arrives through OnSupport. The delivered flag,
 * checked inside synchronized methods, drops any second result.
 */
package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MiitHelper implements IIdentifierListener {

    /**
     * A return code treated like success: the answer is expected later through OnSupport, so no
     * error is reported now.
     */
    private static final int RESULT_DELAY = 1008614;

    public interface Callback {
        void onSuccess(@NonNull String oaid);

        void onError(int errorCode);
    }

    private final Callback callback;
    private boolean delivered;

    public MiitHelper(Callback callback) {
        this.callback = callback;
    }

    public void getDeviceIds(Context context) {
        int code = MdidSdkHelper.InitSdk(context, true, this);
        if (code != 0 && code != RESULT_DELAY) {
            deliverError(code);
        }
    }

    @Override
    public void OnSupport(boolean supported, IdSupplier supplier) {
        String oaid = supplier == null ? null : supplier.getOAID();
        // A null supplier or an empty OAID counts as unsupported even when supported is true.
        if (supported && !TextUtils.isEmpty(oaid)) {
            deliverSuccess(oaid);
        } else {
            deliverError(MdidSdkHelper.INIT_ERROR_DEVICE_NOSUPPORT);
        }
    }

    private synchronized void deliverSuccess(String oaid) {
        if (delivered || callback == null) {
            return;
        }
        delivered = true;
        callback.onSuccess(oaid);
    }

    private synchronized void deliverError(int code) {
        if (delivered || callback == null) {
            return;
        }
        delivered = true;
        callback.onError(code);
    }
}
