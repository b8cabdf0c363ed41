/*
 * Builds JSON request payloads and configuration strings from a DeviceInfo4 config service looked
 * up in ModuleRegistry2, with every key and constant produced by StringDecoder.decode.
 * buildDeviceInfo gathers identifiers, app and build attributes and user data into one JSONObject.
 * putDeviceInfo inserts that object into a caller's header and then passes the header through
 * wrapInObject. The getters that branch on getSourceType share one four-way scheme, each returning
 * its own decoded strings. Each method, the private one included, times itself with
 * System.currentTimeMillis and prints the elapsed value only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlBuilder {

    public static boolean debugMode;

    public static final int LEGACY_FLAG_NONE = 0;

    /**
     * Marked deprecated; it holds the same value, 0, as LEGACY_FLAG_NONE.
     */
    @Deprecated
    public static final int FLAG_NONE = 0;

    /**
     * 按来源类型返回对应的字符串
     */
    public static String getEnvironmentValue() {
        long currentTimeMillis = System.currentTimeMillis();

        // Precondition: DeviceInfo4 must be registered, because a null result from the registry
        // makes the first getSourceType call throw NullPointerException.
        DeviceInfo4 configService = getConfigService();
        String result;
        // getSourceType is called again for each test, up to three times. The values 0, 2 and 3
        // each pick their own decoded string, and every other value, 1 included, falls to the last
        // branch; for example, a source type of 5 returns the else string.
        if (configService.getSourceType() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (configService.getSourceType() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (configService.getSourceType() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Output is gated on the elapsed milliseconds exceeding this fixed constant, and the same
        // check closes every method in the class.
        if (elapsed > 1713948058751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 构建设备标识和版本属性数据对象
     */
    public static JSONObject buildDeviceInfo(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // This object is returned even when context is null or a step fails, so callers always get
        // a non-null object that may hold only some of the fields.
        JSONObject jsonObject = new JSONObject();

        // Unlike the other methods, this one looks both services up directly. configService is
        // dereferenced without a check, while userService is checked for null further down.
        DeviceInfo4 configService = ModuleRegistry2.get(DeviceInfo4.class);
        UserService userService = ModuleRegistry2.get(UserService.class);
        // A null context skips all collection and yields an empty object.
        if (context != null) {
            try {
                String deviceId;
                // With encryption enabled, the id is a decoded constant rather than a device
                // value. Otherwise the cached app id wins and DeviceInfo3.getUniqueId is the
                // fallback, the same order getDeviceId uses.
                if (configService.isEncryptEnabled()) {
                    deviceId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    String appId = configService.getCachedAppId();
                    if (!TextUtils.isEmpty(appId)) {
                        deviceId = appId;
                    } else {
                        deviceId = DeviceInfo3.getUniqueId(context);
                    }
                }

                // Each inner try guards one group of fields, so a failure there drops only that
                // group. A throw outside these blocks reaches the outer catches and stops every
                // later put.
                try {
                    String imsi = "";
                    // An empty or null id is stored as an empty string and is never passed to
                    // StringCodec.encrypt.
                    if (!TextUtils.isEmpty(deviceId)) {
                        imsi = StringCodec.encrypt(deviceId);
                    }
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imsi);
                    // The same id is written a second time under another decoded key, this time
                    // through Convert.encode instead of StringCodec.encrypt.
                    String convertedId = !TextUtils.isEmpty(deviceId) ? Convert.encode(deviceId) : "";
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), convertedId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The IMEI has its own try, so a failure reading or encrypting it leaves the id
                // fields above in place.
                try {
                    String imei = DeviceInfo3.getImei(context);
                    String updatedMetaDeviceId = "";
                    if (!TextUtils.isEmpty(imei)) {
                        updatedMetaDeviceId = StringCodec.encrypt(imei);
                    }
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), updatedMetaDeviceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A decoded key paired with a decoded constant, followed by config values written
                // as returned. JSONObject.put removes a key whose value is null, so an absent
                // config value simply leaves no entry.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configService.getAppKey());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configService.getChannel());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configService.getSecretKey());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configService.getSdkId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configService.getSDKVersionCode());
                // getVersionName is given the host's own package name, so the value is the running
                // app's version.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionName(context, context.getPackageName()));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configService.getOaid());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configService.getPushId());
                // The session token is added only when non-empty and only in encrypted form. If
                // encryption throws, the field is left out and building continues.
                try {
                    String sessionToken = configService.getSessionToken();
                    if (!TextUtils.isEmpty(sessionToken)) {
                        sessionToken = StringCodec.encrypt(sessionToken);
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionToken);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String userAgent = configService.getUserAgent();
                // The user agent is URL-encoded using a decoded charset name. An unsupported
                // charset raises UnsupportedEncodingException, which the outer catch handles, so
                // every field after this one is skipped.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(userAgent) ? "" : URLEncoder.encode(userAgent, StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The Build fields are read at call time and are not cached by this class.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), android.os.Build.BRAND);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), android.os.Build.MANUFACTURER);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), android.os.Build.MODEL);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), android.os.Build.VERSION.RELEASE);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // getUserToken is called twice, once to test and once to store, and the key is
                // omitted when the token is empty.
                if (!TextUtils.isEmpty(configService.getUserToken())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configService.getUserToken());
                }
                // The user id is added only when UserService is registered and has a current
                // UserInfo.
                if (userService != null) {
                    UserInfo userInfo = userService.getUserInfo();
                    if (userInfo != null) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configService.getTimezone());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * 将设备信息对象加入请求体，再整体包装一层
     */
    public static JSONObject putDeviceInfo(JSONObject head, Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // If put throws JSONException, the trace is printed and the header is still wrapped,
            // just without the device entry.
            JSONObject jsonObject = buildDeviceInfo(context);
            // head is changed in place, so the caller's object gains the device entry even though
            // a different object is returned. A null head throws NullPointerException, which this
            // catch does not handle.
            head.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // wrapInObject returns either a new object holding head under a decoded key or head
        // itself, so the shape of the result depends on whether that put succeeded.
        head = wrapInObject(head);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return head;
    }

    /**
     * 按来源类型返回对应的字符串
     */
    public static String getRegionCode() {
        long currentTimeMillis = System.currentTimeMillis();

        DeviceInfo4 configService = getConfigService();
        String result;
        // This is the same four-way choice on source type as getEnvironmentValue, with its own set
        // of decoded results.
        if (configService.getSourceType() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (configService.getSourceType() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (configService.getSourceType() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 取出嵌套的 JSON 对象，参数为 null 时返回 null
     */
    @Nullable
    public static JSONObject getNestedObject(JSONObject targetObj) {
        long currentTimeMillis = System.currentTimeMillis();
        // optJSONObject yields null when the key is absent or maps to a non-object value, so null
        // comes back in those cases as well as for a null argument.
        JSONObject nested = targetObj == null ? null : targetObj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nested;
    }

    /**
     * 按来源类型返回对应的字符串
     */
    public static String getAppToken() {
        long currentTimeMillis = System.currentTimeMillis();

        DeviceInfo4 configService = getConfigService();
        String result;
        // The value is a decoded constant picked by source type; no token is read from the config
        // service here.
        if (configService.getSourceType() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (configService.getSourceType() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (configService.getSourceType() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 按来源类型返回对应的字符串
     */
    public static String getChannelId() {
        long currentTimeMillis = System.currentTimeMillis();

        DeviceInfo4 configService = getConfigService();
        String result;
        // The result is a decoded constant chosen by source type, independent of
        // configService.getChannel, which buildDeviceInfo sends.
        if (configService.getSourceType() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (configService.getSourceType() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (configService.getSourceType() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 拼接三段字符串，再追加标记和当前时间戳
     */
    public static String buildTimestampedString(String appName, String region, String keyword) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();
        // StringBuilder appends a null argument as the text "null", so null parts are not skipped.
        stringBuilder.append(appName)
                .append(region)
                .append(keyword);
        // The search covers all three joined parts, so a marker found in any of them selects the
        // second decoded separator; otherwise the first one is appended.
        if (stringBuilder.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The timestamp is read again here rather than reusing the start time, so the string
        // changes on every call even when all the arguments are the same.
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(System.currentTimeMillis());
        String result = stringBuilder.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 按来源类型返回对应的字符串
     */
    public static String getSecretKey() {
        long currentTimeMillis = System.currentTimeMillis();

        DeviceInfo4 configService = getConfigService();
        String result;
        // This returns a decoded constant chosen by source type, not configService.getSecretKey,
        // which is the value buildDeviceInfo puts in the payload.
        if (configService.getSourceType() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (configService.getSourceType() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (configService.getSourceType() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 从模块注册表获取配置服务
     */
    private static DeviceInfo4 getConfigService() {
        long currentTimeMillis = System.currentTimeMillis();
        // The registry is queried on every call, and the result may be null even though every
        // caller dereferences it without a check.
        DeviceInfo4 configService = ModuleRegistry2.get(DeviceInfo4.class);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configService;
    }

    /**
     * 将 JSON 对象包装进一个新的 JSON 对象，失败时返回原对象
     */
    public static JSONObject wrapInObject(JSONObject origin) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject finalJsonObject = new JSONObject();
        JSONObject result;

        try {
            // A null origin does not throw, because put removes the key, so an empty wrapper is
            // returned rather than origin. Any exception that is thrown makes the method return
            // origin unchanged.
            finalJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), origin);
            result = finalJsonObject;
        } catch (Exception e) {
            result = origin;
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 按来源类型返回对应的字符串
     */
    public static String getSdkVersionTag() {
        long currentTimeMillis = System.currentTimeMillis();

        DeviceInfo4 configService = getConfigService();
        String result;
        // The same four-way source-type choice, returning a decoded constant that is separate from
        // configService.getSDKVersionCode.
        if (configService.getSourceType() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (configService.getSourceType() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (configService.getSourceType() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 将 JSON 数组包装成一个 JSON 对象
     */
    public static JSONObject wrapArrayObject(JSONArray arrayObject) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();

        try {
            // Unlike wrapInObject, a failed put here is swallowed and the new, possibly empty
            // object is returned, never the array itself. A null array likewise leaves the object
            // empty.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), arrayObject);
        } catch (Exception e) {
            // 忽略
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * 获取设备 ID：优先使用缓存值，为空时从设备读取
     */
    public static String getDeviceId(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // This uses the same precedence as the unencrypted branch of buildDeviceInfo but returns
        // the raw id without encryption. DeviceInfo4 is dereferenced without a null check.
        String appId = ModuleRegistry2.get(DeviceInfo4.class).getCachedAppId();
        if (TextUtils.isEmpty(appId)) {
            appId = DeviceInfo3.getUniqueId(context);
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * 按来源类型返回对应的字符串
     */
    public static String getUserAgent() {
        long currentTimeMillis = System.currentTimeMillis();

        DeviceInfo4 configService = getConfigService();
        String result;
        // The result is a decoded constant picked by source type, not the config service's
        // getUserAgent value that buildDeviceInfo URL-encodes and sends.
        if (configService.getSourceType() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (configService.getSourceType() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (configService.getSourceType() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058751L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
