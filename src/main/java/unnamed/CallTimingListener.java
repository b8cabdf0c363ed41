/*
 * OkHttp event listener that logs each call's encoded path and duration in milliseconds. get
 * returns a factory that makes a new listener per call, so startTime is never shared between
 * calls.
 */
package unnamed;

import okhttp3.Call;
import okhttp3.EventListener;

public class CallTimingListener extends EventListener {

    private long startTime;

    public static EventListener.Factory get() {
        return call -> new CallTimingListener();
    }

    @Override
    public void callStart(Call call) {
        startTime = System.currentTimeMillis();
    }

    /**
     * Only calls that end normally reach callEnd; failed calls end in callFailed and are not
     * logged here.
     */
    @Override
    public void callEnd(Call call) {
        Logger5.verbose(call.request().url().encodedPath(), String.valueOf(System.currentTimeMillis() - startTime));
    }
}
