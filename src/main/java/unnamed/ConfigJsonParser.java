/*
 * Turns org.json objects and JSON text into RequestConfig, FullConfig and StringListConfig
 * objects. parseBaseConfig and parseFullConfig both go through fillBaseConfig for the shared
 * fields, and fillBaseConfig hands a nested object to parseSubConfig and arrays to
 * parseStringList. parseFullConfig then reads its own keys from the same object. Missing keys fall
 * back to the defaults given to the opt getters instead of throwing, and in debug mode each public
 * parser logs its result as JSON through fastjson.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigJsonParser {

    /**
     * Never returns null: a null jsonObject goes to fillBaseConfig, which returns at once, so the
     * caller gets a newly constructed RequestConfig with its fields untouched.
     */
    public static RequestConfig parseBaseConfig(JSONObject jsonObject) {

        long startTime = System.currentTimeMillis();
        RequestConfig config = new RequestConfig();
        fillBaseConfig(config, jsonObject);
        // Serializing the whole config to JSON is extra work on every call, so it happens only
        // when AppBootstrap reports debug mode.
        if (AppBootstrap.isDebugMode()) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948058535L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return config;
    }

    /**
     * Returns null for a null or empty string. Text that is not a valid JSON object gives an empty
     * StringListConfig instead of null, because the JSONException is caught and only printed.
     */
    public static StringListConfig parseStringListConfig(String obj) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(obj)) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713948058535L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        StringListConfig config = new StringListConfig();
        // Only the JSONObject constructor can throw in this block, so after a parse failure none
        // of the three lists is assigned.
        try {
            JSONObject jsonObject = new JSONObject(obj);
            // After a successful parse each list is non-null even when its key is absent, since
            // parseStringList turns a missing array into an empty list.
            config.keys = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            config.values = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            config.items = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (AppBootstrap.isDebugMode()) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948058535L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return config;
    }

    /**
     * Always returns a new mutable list: a null or empty array gives an empty list, and elements
     * that read as empty strings are skipped, so ["a", "", "b"] yields [a, b].
     */
    private static List<String> parseStringList(JSONArray jsonArray) {
        long startTime = System.currentTimeMillis();
        ArrayList arrayList = new ArrayList();
        if (jsonArray == null || jsonArray.length() <= 0) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713948058535L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return arrayList;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            String optString = jsonArray.optString(i);
            if (!TextUtils.isEmpty(optString)) {
                arrayList.add(optString);
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948058535L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Writes the shared fields into config in place; with a null jsonObject config is left exactly
     * as it was.
     */
    private static void fillBaseConfig(RequestConfig config, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        if (jsonObject == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713948058535L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // optString yields an empty string for a missing key, so message and requestId are never
        // null after this method runs.
        config.message = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or unreadable value defaults to true here, unlike succeeded and retryable,
        // which default to false; pageIndex likewise defaults to 1, not 0.
        config.defaultEnabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        config.statusCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        config.pageIndex = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // result ends up null when the key is absent or holds something other than an object,
        // because optJSONObject then returns null and parseSubConfig passes it through.
        config.result = parseSubConfig(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
        config.succeeded = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        config.requestId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        config.retryable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        config.errors = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        config.expireTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948058535L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returning null for a null input lets callers tell an absent result object apart from one
     * that reads as ok false with timestamp 0.
     */
    private static RequestResult parseSubConfig(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        if (jsonObject == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713948058535L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        RequestResult requestResult = new RequestResult();
        requestResult.ok = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        requestResult.timestamp = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948058535L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return requestResult;
    }

    /**
     * Like parseBaseConfig it never returns null. FullConfig is accepted by fillBaseConfig, so the
     * shared fields are filled first and the extra keys are then read from the same object.
     */
    public static FullConfig parseFullConfig(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        FullConfig fullConfig = new FullConfig();
        if (jsonObject != null) {
            fillBaseConfig(fullConfig, jsonObject);
            fullConfig.enabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            fullConfig.title = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fullConfig.content = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fullConfig.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fullConfig.region = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fullConfig.forced = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            fullConfig.silent = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // timestamp is written only when the key exists, so an absent key keeps whatever value
            // FullConfig starts with instead of being reset to 0; a present but non-numeric value
            // still becomes 0.
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                fullConfig.timestamp = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            }
            fullConfig.locked = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            fullConfig.token = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fullConfig.label = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // tags is always a list, empty when the array is missing or has only empty entries.
            fullConfig.tags = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            fullConfig.extra = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fullConfig.note = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (AppBootstrap.isDebugMode()) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(fullConfig));
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948058535L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return fullConfig;
    }
}
