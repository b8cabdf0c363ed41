/*
 * Assembles JSON objects of device, app and account fields for outgoing requests, and builds
 * delimited sign strings from an account id, a show id, an ad id and the current time.
 * buildDeviceInfo builds a fresh object per call, or, once setUseCache(true) has been called,
 * delegates to buildCachedDeviceInfo, which fills the static cachedInfo with stable fields a
 * single time and refreshes the changing ones on every call before returning a copy. Both paths
 * finish by storing a lower-case MD5 of a joined string that contains the same timestamp written
 * into the object. getEncryptedDeviceInfo, getWrappedDeviceInfo, getFullDeviceInfo and
 * getDeviceInfoBasic are thin entry points over buildDeviceInfo, while getAccountId feeds the sign
 * builders.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHelper2 {

    /**
     * Result of encodeDeviceId in the cached path; it is reused while non-empty, and resetCache
     * sets it to "" so the next cached build encodes again.
     */
    private static String cachedOaid;
    /**
     * Read on every buildDeviceInfo call to choose between the fresh and the cached path.
     */
    private static boolean useCache;
    private static StringBuilder sharedBuilder;
    /**
     * Created lazily and mutated only inside the synchronized buildCachedDeviceInfo; callers
     * normally receive a copy of it.
     */
    private static JSONObject cachedInfo;

    /**
     * Starts from getDeviceInfoBasic, which resolves to buildDeviceInfo(context, false, true), so
     * the object carries the encoded device id field but not the channel-only field.
     */
    public static JSONObject getEncryptedDeviceInfo(Context context) {
        JSONObject jsonObject = getDeviceInfoBasic(context);

        try {
            // When the decoded key is present, its value is AES-encrypted and stored under a
            // decoded key, and a decoded key is then removed.
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AESUtils.encrypt(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
                jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            // on failure the info is returned as collected so far
        }
        return jsonObject;
    }

    /**
     * Concatenates the account id, showId, two decoded separators, adId, two more decoded pieces
     * and the current millis; unlike composeSign it has no debug digit or literal 0 segment, and
     * each call differs through the timestamp.
     */
    public static String buildSign(int adId, String showId) {
        return getAccountId(DebugFlags.isDebug())
                + showId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static String getStoredOaid() {
        // Returns null when nothing is stored, because null is passed as the default.
        return MediaStoreSettings.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Calls buildDeviceInfo with withOaid false and nests the result under one decoded key; on
     * JSONException the trace is printed and the wrapper may be empty.
     */
    public static JSONObject getWrappedDeviceInfo(Context context, boolean withDeviceId2) {
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context, false, withDeviceId2));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapper;
    }

    /**
     * A null context yields an empty object, since every put sits inside the context check.
     */
    public static JSONObject buildDeviceInfo(Context context, boolean withOaid, boolean withDeviceId2) {
        if (useCache) {
            return buildCachedDeviceInfo(context, withOaid, withDeviceId2);
        }
        // Start time for the elapsed figure computed after the fields are written.
        long value = SystemClock.elapsedRealtime();
        JSONObject jsonObject = new JSONObject();

        if (context != null) {
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getConfigVersion());
                // The raw channel value is added only when both flags are true.
                if (withOaid && withDeviceId2) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCachedAppChannel(context));
                }
                if (withDeviceId2) {
                    // Any exception from encodeDeviceId falls back to storing the unencoded
                    // channel value under the same key, so the field is still present.
                    try {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                ComponentManager.Companion.getInstance().getDeviceProvider().encodeDeviceId(getCachedAppChannel(context)));
                    } catch (Exception e) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                getCachedAppChannel(context));
                    }
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AppUtils2.getVersionName(context, context.getPackageName()));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AppUtils2.getVersionCode(context, context.getPackageName()));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelReader.getChannel(context));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        ComponentManager.Companion.getInstance().getAccountProvider().getUserId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                // Four keys receive the fixed value -1.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdSettingsConstants.kernelVersion);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getTimeZoneName());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getTimeZoneId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getScreenSize(context));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceToken());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getNetworkType(context));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getCustomDeviceId(context));
                // A null MdidInfoBean skips both identifier fields; getOaid is reached only after
                // this null check, and a null OAID or CDID leaves its key absent.
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getDeviceProvider().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid(context));
                    }
                    if (mdidInfo.getCdid() != null) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfo.getCdid());
                    }
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayInfoHelper.getInstance().getDisplayInfo(AppHelper.getApplication().getResources()));
                // One timestamp is used both for the stored field and for the signature, so the
                // two always agree.
                long currentTimeMillis = System.currentTimeMillis();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimeMillis);
                // Signature input is a decoded prefix, kernelVersion, a separator, the channel
                // (only when withDeviceId2), a separator, the timestamp and two decoded suffixes.
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(AdSettingsConstants.kernelVersion);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (withDeviceId2) {
                    sb.append(getCachedAppChannel(context));
                }

                // lower-case MD5 signature over the joined fields and the timestamp
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String lowerCase = Md5Util.md5(sb.toString()).toLowerCase();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lowerCase);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String elapsedLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - value);
        return jsonObject;
    }

    /**
     * Returns "" while the settings flag is unset; otherwise in debug mode a non-empty stored
     * override wins, and in every other case DeviceInfo.getAppChannel is used. For example, flag
     * set, debug on and stored value empty gives the DeviceInfo channel.
     */
    public static String getCachedAppChannel(Context context) {
        if (AppSettings.getInstance().isSettingFlagSet()) {
            if (DebugFlags.isDebug()) {
                String stored = MediaStoreSettings.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(stored)) {
                    return stored;
                }
            }
            return DeviceInfo.getAppChannel(context);
        }
        return "";
    }

    /**
     * Synchronized on the class so concurrent callers cannot interleave changes to cachedInfo or
     * cachedOaid.
     */
    public static synchronized JSONObject buildCachedDeviceInfo(Context context, boolean withOaid, boolean withDeviceId2) {
        long value = SystemClock.elapsedRealtime();

        if (context != null) {
            try {
                // Stable fields are computed only on the first call; later calls keep them even if
                // passed a different context.
                if (cachedInfo == null) {
                    cachedInfo = new JSONObject();
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getConfigVersion());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelReader.getChannel(context));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdSettingsConstants.kernelVersion);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getTimeZoneName());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getTimeZoneId());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getScreenSize(context));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }
                // The key is removed before the conditional put so a value from an earlier call
                // with both flags true does not linger when a later call passes false.
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (withOaid && withDeviceId2) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCachedAppChannel(context));
                }
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (withDeviceId2) {
                    String cachedAppChannel = getCachedAppChannel(context);
                    try {
                        // encodeDeviceId runs only while cachedOaid is empty and the channel is
                        // non-empty, so after one success the encoded id is reused until
                        // resetCache.
                        if (TextUtils.isEmpty(cachedOaid) && !TextUtils.isEmpty(cachedAppChannel)) {
                            cachedOaid = ComponentManager.Companion.getInstance().getDeviceProvider().encodeDeviceId(cachedAppChannel);
                        }
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedOaid);
                    } catch (Exception e) {
                        // On any exception the raw channel value is stored under the same key, as
                        // in the fresh path.
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedAppChannel);
                    }
                }
                // The user id is fetched only while the stored value is empty, so once set it
                // persists across calls without a fresh lookup.
                if (TextUtils.isEmpty(cachedInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAccountProvider().getUserId());
                }
                // The device token follows the same fill-once-while-empty rule as the user id.
                if (TextUtils.isEmpty(cachedInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceToken());
                }
                // Network type and the custom device id are removed and re-put on every call
                // because they can change between requests.
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getNetworkType(context));
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getCustomDeviceId(context));
                // Same null handling as the fresh path; identifier keys written by earlier calls
                // are not removed here, so they stay when a later call finds no MdidInfoBean.
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getDeviceProvider().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid(context));
                    }
                    if (mdidInfo.getCdid() != null) {
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfo.getCdid());
                    }
                }
                // Display info and the timestamp are replaced each call so the signature below
                // matches the stored time.
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayInfoHelper.getInstance().getDisplayInfo(AppHelper.getApplication().getResources()));
                long currentTimeMillis = System.currentTimeMillis();
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimeMillis);
                // Unlike the fresh path, the signature string ends after a single decoded suffix
                // following the timestamp.
                StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdSettingsConstants.kernelVersion + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (withDeviceId2) {
                    sb.append(getCachedAppChannel(context));
                }
                // lower-case MD5 signature over the joined fields and the timestamp
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String lowerCase = Md5Util.md5(sb.toString()).toLowerCase();
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lowerCase);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }

        // Taken before the copy, so the elapsed figure excludes the serialization cost.
        long value2 = SystemClock.elapsedRealtime();
        JSONObject copy;
        try {
            // hand out a copy so callers cannot modify the cache
            copy = new JSONObject(cachedInfo.toString());
        } catch (JSONException e3) {
            // If the round-trip parse fails, the live cache object itself is returned and changes
            // to it would alter later results.
            return cachedInfo;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String elapsedLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + (value2 - value);
        return copy;
    }

    /**
     * Same as getWrappedDeviceInfo with the encoded device id included.
     */
    public static JSONObject getFullDeviceInfo(Context context) {
        return getWrappedDeviceInfo(context, true);
    }

    /**
     * Delegates to the account provider; buildCachedDeviceInfo calls this only while its stored
     * token is empty.
     */
    public static String getDeviceToken() {
        return ComponentManager.Companion.getInstance().getAccountProvider().getDeviceToken();
    }

    public static boolean isUnsetAccount() {
        // True when the current account id equals a decoded constant; isUnsetCid and
        // isUnsetSourceId perform the same comparison.
        return getAccountId(DebugFlags.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Uses the debug-dependent account id and forwards isDebug to composeSign's flag digit.
     */
    public static String buildCode(int codeId, String showId, boolean isDebug) {
        return composeSign(codeId, showId, getAccountId(isDebug), isDebug);
    }

    /**
     * The first matching substring wins, so the order of the three checks decides the tag; a false
     * argument, an empty stored value or no match all give the default tag.
     */
    public static String getSourceTag(boolean currentSource) {
        if (currentSource) {
            String value = KeyValueStore.getInstance().getValue();
            if (!value.isEmpty()) {
                if (value.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (value.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (value.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                return AdSettingsConstants.defaultSourceTag;
            }
        }
        return AdSettingsConstants.defaultSourceTag;
    }

    public static boolean isUnsetCid() {
        return getAccountId(DebugFlags.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null unchanged and leaves strings already holding the decoded marker as they are, so
     * calling it twice appends only one timestamp.
     */
    public static String appendTimestamp(String str) {
        if (str == null || str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return str;
        }
        return str + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * Layout is accountId, showId, two decoded pieces, adId, a piece, 1 when not debug else 0, a
     * piece, literal 0, a piece, millis. For example accountId "A", showId "S", adId 7, isDebug
     * false gives "AS", two separators, "7", a separator, "1", a separator, "0", a separator, then
     * the time.
     */
    public static String composeSign(int adId, String showId, String accountId, boolean isDebug) {
        return accountId + showId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (!isDebug ? 1 : 0) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                0 +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                System.currentTimeMillis();
    }

    public static String buildSignedParams(String accountId, String showId, boolean isDebug) {
        // The parameter named accountId goes into buildRawSign's second slot, while the looked-up
        // account id goes into its first.
        return buildRawSign(getAccountId(isDebug), accountId, showId, isDebug);
    }

    public static String buildRawSign(String sign, String accountId, String showId, boolean isDebug) {
        // Joins sign, showId and accountId in that order, then the debug digit (1 when not debug),
        // literal 0 and the current millis between decoded separators.
        return sign + showId + accountId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (!isDebug ? 1 : 0) + StringDecoder.decode(new byte[]{}, new byte[]{}) + 0 + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static void resetCache() {
        // Uses "" rather than null; the emptiness check in the cached path treats both alike and
        // re-encodes on the next call.
        cachedOaid = "";
    }

    public static String buildTokenQuery(int codeId, String showId, boolean isDebug) {
        // Same layout as buildCode but with getBlankSource in the account slot.
        return composeSign(codeId, showId, getBlankSource(isDebug), isDebug);
    }

    public static int getConfigVersion() {
        // Release builds use the constant versionCode; debug builds read an integer from
        // AppSettings.
        return !DebugFlags.isDebug() ? AdSettingsConstants.versionCode : AppSettings.getInstance().getConfigInt();
    }

    public static JSONObject getDeviceInfo(Context context, boolean withDeviceId2) {
        // withDeviceId2 is passed as buildDeviceInfo's withOaid argument, and the encoded device
        // id is always requested.
        return buildDeviceInfo(context, withDeviceId2, true);
    }

    public static String prefixWithSource(String str, boolean isDebug) {
        return getAccountId(isDebug) + str;
    }

    /**
     * Wraps the payload with a fixed 0, a flag that is 0 in debug and 1 otherwise, and the payload
     * itself; if a put fails the bare payload is returned instead.
     */
    public static JSONObject wrapPayload(JSONObject payload, boolean isDebug) {
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isDebug ? 0 : 1);
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (Exception e) {
            e.printStackTrace();
            wrapper = payload;
        }
        return wrapper;
    }

    /**
     * Mirrors wrapPayload for JsonObjectValue, including returning the bare params on failure.
     */
    public static JsonObjectValue wrapParams(JsonObjectValue params, boolean isDebug) {
        JsonObjectValue wrapper = new JsonObjectValue();
        try {
            wrapper.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            wrapper.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), isDebug ? 0 : 1);
            wrapper.putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (Exception e) {
            e.printStackTrace();
            wrapper = params;
        }
        return wrapper;
    }

    public static void setUseCache(boolean enabled) {
        // Takes effect on the next buildDeviceInfo call; entries already in cachedInfo stay.
        useCache = enabled;
    }

    public static String getBlankSource(boolean isDebug) {
        // Ignores isDebug and always returns the same decoded string.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String getCachedDeviceId(Context context) {
        // Returns "" while the settings flag is unset, like the other settings-gated getters.
        if (AppSettings.getInstance().isSettingFlagSet()) {
            return DeviceInfo3.getUniqueId(context);
        }
        return "";
    }

    /**
     * Same gating as getCachedAppChannel; in debug a non-empty stored override is returned instead
     * of the provider's OAID.
     */
    public static String getOaid(Context context) {
        if (AppSettings.getInstance().isSettingFlagSet()) {
            if (DebugFlags.isDebug()) {
                String stored = MediaStoreSettings.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(stored)) {
                    return stored;
                }
            }
            return ComponentManager.Companion.getInstance().getDeviceProvider().getMdidInfo().getOaid();
        }
        return "";
    }

    public static JSONObject getDeviceInfoBasic(Context context) {
        // Resolves to buildDeviceInfo(context, false, true).
        return getDeviceInfo(context, false);
    }

    public static boolean isUnsetSourceId() {
        return getAccountId(DebugFlags.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * In debug mode a non-empty stored value is used and an empty one falls back to a decoded
     * string; outside debug the constant uptimeSeconds is returned.
     */
    public static String getAccountId(boolean debug) {
        if (debug) {
            String value = KeyValueStore.getInstance().getValue();
            if (!value.isEmpty()) {
                return value;
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return AdSettingsConstants.uptimeSeconds;
    }

    public static String buildQuery(int codeId, String showId, boolean temp) {
        // temp serves both as the source-tag switch and as composeSign's debug flag.
        return composeSign(codeId, showId, getSourceTag(temp), temp);
    }

    /**
     * A stored value equal to one decoded sentinel is swapped for another decoded value first;
     * unlike getAccountId, an empty result falls back to uptimeSeconds.
     */
    public static String getAccountIdOrDefault(boolean debug) {
        if (debug) {
            String value = KeyValueStore.getInstance().getValue();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
                value = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (!value.isEmpty()) {
                return value;
            }
        }
        return AdSettingsConstants.uptimeSeconds;
    }

}
