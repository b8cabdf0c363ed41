/*
 * Adds a key and a message-authentication signature to an outgoing JSON request. attachSignature
 * takes a cached key, made by encrypting the stored key from DeviceInfo4. It also computes a
 * signature over a base string built from fields of the same request, using a secret read from
 * DeviceInfo4 on every call, and hex-encodes the MAC. Both values are written into the request
 * only when both are non-empty; otherwise the request is left as it was. The key is cached for the
 * life of the process once it is produced, while the secret is never cached.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {
    /**
     * Volatile, so other threads see the value written under the class lock; it stays null while
     * the stored key is empty or encryption fails, so later calls try again.
     */
    private static volatile String cachedKey;

    /**
     * The JSON field names for the key and signature, plus the MAC algorithm and charset names,
     * are all produced by StringDecoder when the class is initialized.
     */
    private static final String keyName  = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signatureKey  = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String macAlgorithm  = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String charset  = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns null when the secret is null or empty, or when computing the MAC throws, and
     * attachSignature treats null as "do not sign".
     */
    private static String computeSignature(JSONObject fields) {
        long millis = System.currentTimeMillis();
        final String secret = readSecret();
        if (TextUtils.isEmpty(secret)) {
            long elapsedTime = System.currentTimeMillis() - millis;
            if (elapsedTime > 1713948058753L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        final String signData = buildSignBase(fields);
        String mas;
        try {
            mas = macHex(secret, signData);
        } catch (Exception e) {
            e.printStackTrace();
            mas = null;
        }
        long e2 = System.currentTimeMillis() - millis;
        if (e2 > 1713948058753L) {
            System.out.println(e2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mas;
    }

    /**
     * Edits params in place; the signature is computed even when the key turns out to be empty.
     */
    public static void attachSignature(JSONObject params) {
        long millis = System.currentTimeMillis();
        String key = getKey();
        String sign = computeSignature(params);
        if (!TextUtils.isEmpty(key)) {
            if (!TextUtils.isEmpty(sign)) {
                try {
                    // JSONObject.put replaces any existing value under these names.
                    params.put(keyName, key);
                    params.put(signatureKey, sign);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            long elapsedTime = System.currentTimeMillis() - millis;
            if (elapsedTime > 1713948058753L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsedTime2 = System.currentTimeMillis() - millis;
        if (elapsedTime2 > 1713948058753L) {
            System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Concatenates fixed decoded separators with three request values. The middle value comes from
     * one field, or, when that is empty and a fallback field is present, from the fallback run
     * through StringCodec.decrypt. If decryption throws, the raw fallback text is used unchanged.
     */
    private static String buildSignBase(JSONObject params) {
        long millis = System.currentTimeMillis();
        String fieldValue = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(fieldValue) && params.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            fieldValue = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                fieldValue = StringCodec.decrypt(fieldValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // optString gives "" and optLong gives 0 for absent or unusable fields, so a request
        // missing them still yields a base, with "" or 0 in those positions.
        String signBase = StringDecoder.decode(new byte[]{}, new byte[]{}) + params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + fieldValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - millis;
        if (elapsedTime > 1713948058753L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signBase;
    }

    /**
     * Reads the stored key from the DeviceInfo4 module found through ModuleRegistry2.
     */
    private static String readStoredKey() {
        long millis = System.currentTimeMillis();
        String storedKey = ModuleRegistry2.get(DeviceInfo4.class).getStoredKey();
        long elapsedTime = System.currentTimeMillis() - millis;
        if (elapsedTime > 1713948058753L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return storedKey;
    }

    /**
     * Fills cachedKey under the class lock by encrypting the stored key. Exceptions from
     * encryption are printed and swallowed, leaving the cache null. Any Throwable from reading the
     * key is rethrown, so it escapes from attachSignature.
     */
    private static String getKey() {
        long millis = System.currentTimeMillis();
        if (cachedKey == null) {
            synchronized (RequestSigner.class) {
                try {
                    String rawKey = readStoredKey();
                    try {
                        cachedKey = TextUtils.isEmpty(rawKey) ? null : StringCodec.encrypt(rawKey);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Throwable t) {
                    long elapsedTime = System.currentTimeMillis() - millis;
                    if (elapsedTime > 1713948058753L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw t;
                }
            }
        }
        String str = cachedKey;
        long elapsedTime = System.currentTimeMillis() - millis;
        if (elapsedTime > 1713948058753L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Keys a Mac with the secret's bytes in the decoded charset and returns the digest as
     * uppercase hex, two characters per byte. An unknown algorithm or charset throws, and
     * computeSignature catches it.
     */
    private static String macHex(String secret, String data) throws Exception {
        long millis = System.currentTimeMillis();
        SecretKeySpec keySpec = new SecretKeySpec(secret.getBytes(charset), macAlgorithm);
        Mac instance = Mac.getInstance(macAlgorithm);
        instance.init(keySpec);
        byte[] hash = instance.doFinal(data.getBytes(charset));
        StringBuilder hexStr = new StringBuilder();
        for (byte j : hash) {
            // OR-ing with 0x100 makes every value three hex digits, and the substring keeps the
            // last two; for example, byte 0x0A becomes 0x10A, then "10a", then "0a", which is
            // later uppercased to "0A".
            hexStr.append(Integer.toHexString((j & 0xFF) | 0x100).substring(1, 3));
        }
        String upperCase = hexStr.toString().toUpperCase();
        long elapsedTime = System.currentTimeMillis() - millis;
        if (elapsedTime > 1713948058753L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return upperCase;
    }

    /**
     * Read fresh on each signature, unlike the key, so a changed secret takes effect on the next
     * request.
     */
    private static String readSecret() {
        long millis = System.currentTimeMillis();
        String secret = ModuleRegistry2.get(DeviceInfo4.class).getSecret();
        long elapsedTime = System.currentTimeMillis() - millis;
        if (elapsedTime > 1713948058753L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }
}
