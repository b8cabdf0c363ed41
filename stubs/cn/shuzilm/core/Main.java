// Stand-in for the Shuzilm device-id SDK (not served): the ids are one random id per process, handed on the main thread.
package cn.shuzilm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Main {
    private static final String ID = "stub-" + UUID.randomUUID();
    private static final Map<String, String> CONFIG = new HashMap<>();

    public static void init(Context context, String key) {
    }

    public static void setConfig(String key, String value) {
        CONFIG.put(key, value);
    }

    private static void answer(Listener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.handler(ID));
        }
    }

    public static void getQueryID(Context context, String channel, String message, int flag, Listener listener) {
        answer(listener);
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        answer(listener);
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        answer(listener);
    }
}
