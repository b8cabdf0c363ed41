/*
 * Obtains an advertising device identifier, caches it in a preference store and reports the first
 * fetch outcome as an analytics event. loadDeviceId is the entry point: it serves a cached id at
 * once, or starts a fetch through OpenIdFetcher or MiitHelper. Each helper's callbacks come back
 * through the static accessors into onDeviceIdReady and reportResult. A fetch started with isInit
 * true only refreshes the cached id silently. A fetch with isInit false also reports, delivers the
 * callback and posts state 3 on success or 4 on failure to ConfigManager. The static
 * lastRequestTime and the persisted reported and needsRetry flags gate which path later calls
 * take.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdManager {

    /**
     * Uptime in ms, from SystemClock.elapsedRealtime, at which a reporting fetch began, or -1 when
     * none is pending; it is static, so it is shared across instances, and loadDeviceId refuses to
     * start a second reporting fetch while it is set.
     */
    public static long lastRequestTime = -1;
    /**
     * Set by startInit and not cleared anywhere in this class, so only the first startInit call on
     * an instance launches a background refresh.
     */
    private boolean loading = false;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile DeviceIdManager instance;

    private PreferenceStore cache;
    private String deviceId;
    /**
     * Persisted, so the outcome event in reportResult is sent at most once per stored preferences,
     * not once per process.
     */
    private boolean reported;
    /**
     * Persisted flag set after a first report of error 500 while the network was up; it makes
     * later loadDeviceId calls with no cached id post the failure state and retry in the
     * background.
     */
    private boolean needsRetry;

    /**
     * Restores the cached id and both flags from the preference store; a missing boolean reads as
     * false, so a fresh install starts unreported and with no retry pending.
     */
    public DeviceIdManager(Context context) {
        cache = new PreferenceStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        deviceId = cache.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reported = cache.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        needsRetry = cache.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Background refresh: fetchDeviceId with isInit true only stores a new id in memory,
     * AppBootstrap and the cache, and never reports or runs a callback.
     */
    private void startInit(Context context) {
        long _kTaggedTime = System.currentTimeMillis();
        if (loading) {
            // Each method carries this timing pattern: it prints the elapsed time only when it
            // exceeds the long constant threshold.
            long elapsed = System.currentTimeMillis() - _kTaggedTime;
            if (elapsed > 1713948058524L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loading = true;
        fetchDeviceId(context, true, null);
        long elapsed = System.currentTimeMillis() - _kTaggedTime;
        if (elapsed > 1713948058524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called only for fetches started with isInit false, from the helper callbacks or from the
     * excluded-manufacturer path; the code 200 means success and any other value is a failure.
     */
    private void reportResult(Context context, int errorCode, String identifier) {
        long _kTaggedTime = System.currentTimeMillis();
        // Latency of the fetch, e.g. started at uptime 10000 ms and answered at 10350 ms gives
        // 350.
        long timeInterval = SystemClock.elapsedRealtime() - lastRequestTime;
        Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + timeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + identifier);
        // Cleared before the reported check, so a new reporting fetch is allowed even when no
        // event is sent.
        lastRequestTime = -1;
        if (reported) {
            long elapsed = System.currentTimeMillis() - _kTaggedTime;
            if (elapsed > 1713948058524L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The event holds the latency and a success flag, plus either the fail reason or the
        // identifier.
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeInterval);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode == 200);
            if (errorCode != 200) {
                String failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Maps known failure codes to specific reasons; 1008611 is the code fetchDeviceId
                // itself passes for excluded manufacturers, and any unlisted code keeps the
                // default reason.
                switch (errorCode) {
                    case 500:
                        failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008611:
                        failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008612:
                        failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008613:
                        failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008615:
                        failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        break;
                }
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), failReason);
            } else {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), identifier);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter5.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        // Persisted before the retry check, so needsRetry can be set only on the first report;
        // e.g. a first 500 with network gives one failure event plus needsRetry true, while a
        // second 500 returns early above.
        cache.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        reported = true;
        if (errorCode == 500 && DeviceInfo3.isNetworkConnected(context)) {
            needsRetry = true;
            cache.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
        long elapsed = System.currentTimeMillis() - _kTaggedTime;
        if (elapsed > 1713948058524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked lock: the context is used only to build the first instance, and contexts
     * passed to later calls are ignored.
     */
    public static DeviceIdManager getInstance(Context context) {
        long _kTaggedTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager(context);
                }
            }
            long elapsed = System.currentTimeMillis() - _kTaggedTime;
            if (elapsed > 1713948058524L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }

        long elapsed = System.currentTimeMillis() - _kTaggedTime;
        if (elapsed > 1713948058524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Chooses a helper and routes its result: with isInit true, success updates the id silently
     * and errors are ignored; otherwise success reports 200 and delivers the id, and errors report
     * the code and post state 4. The helpers call back asynchronously, so the trailing timing runs
     * before any result arrives.
     */
    private void fetchDeviceId(final Context context, final boolean isInit, final Runnable callback) {
        long _kTaggedTime = System.currentTimeMillis();
        AdConfig2 config = AppBootstrap.getConfig();
        // isSupported returns false, so this branch is taken whenever a config exists with a
        // non-empty key.
        if (!isSupported() && config != null && !TextUtils.isEmpty(config.getShuzilmKey())) {
            OpenIdFetcher helper = new OpenIdFetcher(new OpenIdFetcher.Callback2() {

                @Override
                public void onSuccess(@NonNull String oaid) {
                    long _kTaggedTime = System.currentTimeMillis();
                    if (isInit) {
                        AppBootstrap.setOaid(oaid);
                        DeviceIdManager.setDeviceId(DeviceIdManager.this, oaid);
                        DeviceIdManager.getCache(DeviceIdManager.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } else {
                        DeviceIdManager.reportResultOf(DeviceIdManager.this, context, 200, oaid);
                        DeviceIdManager.deliverDeviceId(DeviceIdManager.this, oaid, callback);
                    }
                    long elapsed = System.currentTimeMillis() - _kTaggedTime;
                    if (elapsed > 1713948058524L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(int errorCode) {
                    long _kTaggedTime = System.currentTimeMillis();
                    if (!isInit) {
                        DeviceIdManager.reportResultOf(DeviceIdManager.this, context, errorCode, "");
                        ConfigManager.getInstance().postStateChange(4);
                    }
                    long elapsed = System.currentTimeMillis() - _kTaggedTime;
                    if (elapsed > 1713948058524L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            helper.fetch(context, config.getShuzilmKey());
        } else {

            // 部分设备取不到
            String manufacturer = Build.MANUFACTURER;
            String mfr;
            // A null manufacturer is replaced by a decoded fallback so the comparisons below
            // cannot throw.
            if (manufacturer == null) {
                mfr = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                mfr = manufacturer.trim();
            }

            // Case-insensitive match against two decoded manufacturer names, after trimming; on a
            // match no helper is asked at all.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(mfr)
                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(mfr)) {

                // Only a reporting fetch records the failure, so lastRequestTime is reset and the
                // caller sees state 4; a refresh simply returns.
                if (!isInit) {
                    reportResult(context, 1008611, "");
                    ConfigManager.getInstance().postStateChange(4);
                }
                long elapsed = System.currentTimeMillis() - _kTaggedTime;
                if (elapsed > 1713948058524L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            MiitHelper helper = new MiitHelper(new MiitHelper.Callback() {
                @Override
                public void onSuccess(@NonNull String oaid) {
                    long _kTaggedTime = System.currentTimeMillis();
                    if (isInit) {
                        AppBootstrap.setOaid(oaid);
                        DeviceIdManager.setDeviceId(DeviceIdManager.this, oaid);
                        DeviceIdManager.getCache(DeviceIdManager.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } else {
                        DeviceIdManager.reportResultOf(DeviceIdManager.this, context, 200, oaid);
                        DeviceIdManager.deliverDeviceId(DeviceIdManager.this, oaid, callback);
                    }
                    long elapsed = System.currentTimeMillis() - _kTaggedTime;
                    if (elapsed > 1713948058524L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(int errorCode) {
                    long _kTaggedTime = System.currentTimeMillis();
                    if (!isInit) {
                        DeviceIdManager.reportResultOf(DeviceIdManager.this, context, errorCode, "");
                        ConfigManager.getInstance().postStateChange(4);
                    }
                    long elapsed = System.currentTimeMillis() - _kTaggedTime;
                    if (elapsed > 1713948058524L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Fallback path used when the branch above is not taken and the manufacturer is not
            // excluded.
            helper.getDeviceIds(context);
        }
        long elapsed = System.currentTimeMillis() - _kTaggedTime;
        if (elapsed > 1713948058524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors let the anonymous callbacks reach this instance's private cache, deviceId
     * and methods.
     */
    public static PreferenceStore getCache(DeviceIdManager deviceIdManager) {
        long _kTaggedTime = System.currentTimeMillis();
        PreferenceStore prefsStore = deviceIdManager.cache;
        long elapsed = System.currentTimeMillis() - _kTaggedTime;
        if (elapsed > 1713948058524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prefsStore;
    }

    public static void deliverDeviceId(DeviceIdManager deviceIdManager, String oaid, Runnable callback) {
        long _kTaggedTime = System.currentTimeMillis();
        deviceIdManager.onDeviceIdReady(oaid, callback);
        long elapsed = System.currentTimeMillis() - _kTaggedTime;
        if (elapsed > 1713948058524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportResultOf(DeviceIdManager deviceIdManager, Context context, int errorCode, String identifier) {
        long _kTaggedTime = System.currentTimeMillis();
        deviceIdManager.reportResult(context, errorCode, identifier);
        long elapsed = System.currentTimeMillis() - _kTaggedTime;
        if (elapsed > 1713948058524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isSupported() {
        long _kTaggedTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - _kTaggedTime;
        if (elapsed > 1713948058524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the same id it stores, so callers can chain it.
     */
    public static String setDeviceId(DeviceIdManager deviceIdManager, String oaid) {
        long _kTaggedTime = System.currentTimeMillis();
        deviceIdManager.deviceId = oaid;
        long elapsed = System.currentTimeMillis() - _kTaggedTime;
        if (elapsed > 1713948058524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return oaid;
    }

    /**
     * Order matters: AppBootstrap gets the id before the callback runs, so the callback can read
     * it, then the id is persisted and state 3 is posted.
     */
    private void onDeviceIdReady(String identifier, Runnable onReady) {
        long _kTaggedTime = System.currentTimeMillis();
        AppBootstrap.setOaid(identifier);
        if (onReady != null) {
            onReady.run();
        }
        cache.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), identifier);
        ConfigManager.getInstance().postStateChange(3);
        long elapsed = System.currentTimeMillis() - _kTaggedTime;
        if (elapsed > 1713948058524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decision order: a cached id is served immediately and refreshed in the background; a pending
     * retry reports failure state 4 and refreshes; a fetch already in flight makes this call
     * return without running the callback; otherwise a reporting fetch starts.
     */
    public void loadDeviceId(Context context, Runnable callback) {
        long _kTaggedTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(deviceId)) {
            Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
            onDeviceIdReady(deviceId, callback);
            // Runs after the callback, so callers get the stored id while a newer one may replace
            // it in cache for the next call.
            startInit(context);
            long elapsed = System.currentTimeMillis() - _kTaggedTime;
            if (elapsed > 1713948058524L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reached only when no id is cached; the callback is not run here, and a later successful
        // refresh only fills the cache for a following call.
        if (needsRetry) {
            Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            ConfigManager.getInstance().postStateChange(4);
            startInit(context);
            long elapsed = System.currentTimeMillis() - _kTaggedTime;
            if (elapsed > 1713948058524L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (lastRequestTime != -1) {
            long elapsed = System.currentTimeMillis() - _kTaggedTime;
            if (elapsed > 1713948058524L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Marks a reporting fetch as pending; reportResult clears it on every outcome of that
        // fetch.
        lastRequestTime = SystemClock.elapsedRealtime();
        fetchDeviceId(context, false, callback);
        long elapsed = System.currentTimeMillis() - _kTaggedTime;
        if (elapsed > 1713948058524L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
