/*
 * Decrypts a JSON object whose values are encrypted strings, using ConvertR.decryptByPrivate with
 * the static private key. parseToMap turns each decrypted value, itself JSON, into a list of four
 * field values under the original key. saveConfig, only in debug mode, logs every decrypted entry
 * as one JSON string. Every method records its start time and passes it to handleSlowMethod before
 * returning.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置数据处理工具类
 */
public class SecureConfigCodec {

    // 解密用私钥
    private static final String privateKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // 耗时超过阈值时输出耗时信息
    private static void handleSlowMethod(long startTime) {
        // Elapsed milliseconds come from the caller's start time and are printed only when they
        // exceed the fixed threshold.
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1713948058418L) {
            System.out.println(consumeTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析加密的配置数据
     * @param encryptedConfig 加密的配置数据
     */
    public static Map<String, List<String>> parseToMap(String encryptedConfig) {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> result = new HashMap<>();
        // Null or empty input returns the empty, mutable map without any parsing.
        if (TextUtils.isEmpty(encryptedConfig)) {
            handleSlowMethod(startTime);
            return result;
        }

        // A JSONException from malformed outer JSON ends the loop, but keys already added stay in
        // the map, so the result may be partial.
        try {
            JSONObject configJson = new JSONObject(encryptedConfig);
            Iterator<String> iterator = configJson.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String adEncryptedInfo = configJson.optString(key); // 加密的配置信息
                // Every key gets a list even when its value is empty or decrypts to empty, so the
                // map holds one entry per key and its list may be empty.
                List<String> value = new ArrayList<>();
                if (!TextUtils.isEmpty(adEncryptedInfo)) {
                    String adInfos = decrypt(adEncryptedInfo); // 解密完的配置信息
                    if (!TextUtils.isEmpty(adInfos)) {
                        value.addAll(parseFields(adInfos));
                    }
                }
                result.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        handleSlowMethod(startTime);
        return result;
    }

    /**
     * 解密，并输出解密后的配置信息
     * @param data 加密的配置数据
     */
    public static void saveConfig(String data) {
        long startTime = System.currentTimeMillis();
        // Outside debug mode nothing is decrypted or logged.
        if (!DebugFlags.isDebugMode()) {
            handleSlowMethod(startTime);
            return;
        }
        if (TextUtils.isEmpty(data)) {
            Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleSlowMethod(startTime);
            return;
        }
        JSONObject object;
        try {
            object = new JSONObject(data);
            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = object.optString(key);
                if (!TextUtils.isEmpty(value)) {
                    // Each non-empty value is replaced in place by its decrypted JSON object; if
                    // decryption yields text that is not JSON, control jumps to the catch.
                    value = decrypt(value);
                    object.put(key, new JSONObject(value));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Any parse failure discards all decrypted entries, so the log prints an empty object.
            object = new JSONObject();
        }
        //将解析后的配置信息以json串的形式输出
        String content = object.toString();
        Logger5.info(null, StringDecoder.decode(new byte[]{},
                new byte[]{}) + content);
        handleSlowMethod(startTime);
    }

    /**
     * 从解密的配置中获取各个字段
     * @param adInfos 解密后的配置信息
     * @return 按固定顺序排列的四个字段值
     */
    private static List<String> parseFields(String adInfos) {
        long startTime = System.currentTimeMillis();
        List<String> result = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(adInfos);
            // Missing keys default to an empty string, so a parsed object always yields exactly
            // four entries in fixed order; invalid JSON yields an empty list instead.
            String firstField = object.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            String secondField = object.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            String thirdField = object.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            String fourthField = object.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            result.add(firstField);
            result.add(secondField);
            result.add(thirdField);
            result.add(fourthField);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handleSlowMethod(startTime);
        return result;
    }

    /**
     * 通过私钥解密配置
     * @param rawData 原始配置
     * @return 解密后的配置
     */
    public static String decrypt(String rawData) {
        long startTime = System.currentTimeMillis();
        // The returned string is whatever ConvertR gives for this key, and callers check it for
        // emptiness before parsing.
        String decryptedString = ConvertR.decryptByPrivate(rawData, privateKey);
        handleSlowMethod(startTime);
        return decryptedString;
    }
}
