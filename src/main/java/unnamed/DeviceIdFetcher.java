/*
 * Obtains a device id through the Main library and reports it once through FetchCallback.
 * fetchOpenId starts a 3000 ms timeout on the main thread, sets up Main, and after 200 ms on a
 * worker resets both ids. It then asks for the HMS id (only when DeviceInfo3.isVendorMatched()
 * holds) and for the open id. Each listener stores its value and calls deliverResult, which does
 * nothing until the ids it needs differ from DEFAULT_ID. It then cancels the timeout and reports
 * success or STATUS_FAILED. If the timeout fires first, the callback is cleared, so a later result
 * reaches no one.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class DeviceIdFetcher {
    /**
     * The codes given to onError: STATUS_FAILED when the chosen id is invalid, and STATUS_TIMEOUT
     * when the timer runs out first.
     */
    public static final int STATUS_FAILED = -1;
    public static final int STATUS_SUCCESS = 200;
    public static final int STATUS_TIMEOUT = 500;
    /**
     * deliverResult reads an id equal to this value as not yet received, so a listener value equal
     * to it also looks like no answer.
     */
    private static final String DEFAULT_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Counted from the fetchOpenId call, so the 200 ms worker delay comes out of it, leaving about
     * 2800 ms for the library.
     */
    private static final long TIMEOUT_MS = 3000L;

    /**
     * When true, deliverResult also waits for hmsOpenId to move off DEFAULT_ID, not just openId.
     */
    private boolean hmsAvailable = false;
    /**
     * Set by fetchOpenId and cleared by the first deliverResult that gets past both waits, so
     * later deliveries skip the cancel step.
     */
    private Handler handler;

    private String openId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String hmsOpenId = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Runnable timeoutTask;
    private DeviceIdFetcher.FetchCallback callback;

    public DeviceIdFetcher(DeviceIdFetcher.FetchCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs after each listener answer. The first two branches only return, and the third picks an
     * id, cancels the timeout and reports.
     */
    private void deliverResult() {
        long start = System.currentTimeMillis();
        // The open id has not arrived yet, so nothing is reported.
        if (DEFAULT_ID.equals(this.openId)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058525L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (this.hmsAvailable && DEFAULT_ID.equals(this.hmsOpenId)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058525L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Prefer the HMS id and fall back to the open id
            String selectId = this.hmsOpenId;
            // If HMS was unavailable, its id stays at whatever fetchOpenId's worker stored, and it
            // is used only when that value is neither DEFAULT_ID nor invalid. Otherwise the open
            // id is used.
            if (DEFAULT_ID.equals(selectId)
                    || DeviceIdFetcher.this.isInvalidId(selectId)) {
                selectId = this.openId;
            }
            // Removing the pending timeout first means onTimeout cannot also report after this
            // result.
            if (this.handler != null) {
                this.handler.removeCallbacks(this.timeoutTask);
                this.timeoutTask = null;
                this.handler = null;
            }
            // Reached only when both ids were rejected or the fallback open id is itself invalid;
            // the callback gets STATUS_FAILED.
            if (DeviceIdFetcher.this.isInvalidId(selectId)) {
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectId);
                if (this.callback != null) {
                    this.callback.onError(STATUS_FAILED);
                }
            } else {
                String success = selectId;
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + success);
                if (this.callback != null) {
                    this.callback.onSuccess(success);
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058525L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * True for null or empty text, or for text equal to any of three decoded strings.
     */
    private boolean isInvalidId(String str) {
        long start = System.currentTimeMillis();
        boolean isEmpty = TextUtils.isEmpty(str) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEmpty;
    }

    /**
     * Runs on the main looper 3000 ms after fetchOpenId unless deliverResult removed it first.
     */
    private void onTimeout() {
        long start = System.currentTimeMillis();
        if (this.callback == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058525L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.callback.onError(STATUS_TIMEOUT);
        Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clearing the callback means a later deliverResult finds null and reports nothing, so a
        // timed-out fetch never reports success.
        DeviceIdFetcher.this.callback = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchOpenId(final Context context, String appId) {
        long start = System.currentTimeMillis();
        // Bound to the main looper, so the timeout runs on the main thread whatever thread calls
        // fetchOpenId.
        this.handler = new Handler(Looper.getMainLooper());
        this.timeoutTask = new Runnable() {
            public void run() {
                DeviceIdFetcher.this.onTimeout();
            }
        };
        this.handler.postDelayed(this.timeoutTask, TIMEOUT_MS);
        // Main is set up and configured before the worker task asks it for ids.
        Main.init(context, appId);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The id requests run 200 ms later on a worker thread through ThreadDispatcher.
        ThreadDispatcher.postDelayedOnWorker(new Runnable() {
            public void run() {
                long runStart = System.currentTimeMillis();
                // Both ids are reset here before any listener can answer, so a listener never has
                // its value overwritten by this reset.
                DeviceIdFetcher.setOpenId(DeviceIdFetcher.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DeviceIdFetcher.setHmsOpenId(DeviceIdFetcher.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The HMS id is requested only on a matching vendor; otherwise deliverResult waits
                // for the open id alone.
                if (DeviceInfo3.isVendorMatched()) {
                    DeviceIdFetcher.setHmsAvailable(DeviceIdFetcher.this, true);
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String str) {
                            long handlerStart = System.currentTimeMillis();
                            // Stores the HMS id first so deliverResult sees it when choosing.
                            DeviceIdFetcher.setHmsOpenId(DeviceIdFetcher.this, str);
                            DeviceIdFetcher.notifyIdReady(DeviceIdFetcher.this);
                            long handlerElapsed = System.currentTimeMillis() - handlerStart;
                            if (handlerElapsed > 1713948058525L) {
                                System.out.println(handlerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else {
                    DeviceIdFetcher.setHmsAvailable(DeviceIdFetcher.this, false);
                }
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String str) {
                        long handlerStart = System.currentTimeMillis();
                        // The open id is always requested, so this listener is what lets
                        // deliverResult get past its first wait.
                        DeviceIdFetcher.setOpenId(DeviceIdFetcher.this, str);
                        DeviceIdFetcher.notifyIdReady(DeviceIdFetcher.this);
                        long handlerElapsed = System.currentTimeMillis() - handlerStart;
                        if (handlerElapsed > 1713948058525L) {
                            System.out.println(handlerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long runElapsed = System.currentTimeMillis() - runStart;
                if (runElapsed > 1713948058525L) {
                    System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, 200L);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static helpers used by the anonymous listeners to write a field of the given instance; each
     * returns the value it wrote.
     */
    public static String setHmsOpenId(DeviceIdFetcher deviceIdFetcher, String hmsOpenId) {
        long start = System.currentTimeMillis();
        deviceIdFetcher.hmsOpenId = hmsOpenId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hmsOpenId;
    }

    public static String setOpenId(DeviceIdFetcher deviceIdFetcher, String openId) {
        long start = System.currentTimeMillis();
        deviceIdFetcher.openId = openId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return openId;
    }

    public static boolean setHmsAvailable(DeviceIdFetcher deviceIdFetcher, boolean hmsAvailable) {
        long start = System.currentTimeMillis();
        deviceIdFetcher.hmsAvailable = hmsAvailable;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hmsAvailable;
    }

    /**
     * Lets the anonymous listeners reach the private deliverResult.
     */
    public static void notifyIdReady(DeviceIdFetcher deviceIdFetcher) {
        long start = System.currentTimeMillis();
        deviceIdFetcher.deliverResult();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gets exactly one call per fetch at most, either onError with a status code or onSuccess with
     * the chosen id.
     */
    public interface FetchCallback {
        void onError(int i);

        void onSuccess(@NonNull String str);
    }
}
