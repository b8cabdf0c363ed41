// Stand-in for the request encoding and signing scheme of the app's backend (not known): gzip+Base64 for request and response bodies, MD5/SHA-256 over the sorted parameters for signatures, and AES/CBC with the key and IV of the system properties guang.convert.aes.key / guang.convert.aes.iv (unset: aEn1/aDe1 throw).
package com.talratra.guang.convert;

import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Convert {

    public static final String KEY_PROPERTY = "guang.convert.aes.key";
    public static final String IV_PROPERTY = "guang.convert.aes.iv";

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private Convert() {
    }

    public static String encode(String data) {
        if (data == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String decode(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(data.trim(), Base64.DEFAULT)))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = gzip.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    public static String encodeString(String data) {
        return encode(data);
    }

    public static String decodeString(String data) {
        return decode(data);
    }

    public static String encode(JSONObject params) {
        return digest("MD5", canonical(params));
    }

    public static String encodePlain(JSONObject params) {
        return encode(params);
    }

    public static String encodeObject(JSONObject params) {
        return encode(params);
    }

    public static String sign(JSONObject params) {
        return encode(params);
    }

    public static String encodeSecure(JSONObject params) {
        return digest("SHA-256", canonical(params));
    }

    public static String encodeAlternate(JSONObject params) {
        return encodeSecure(params);
    }

    public static String signRequestBody(String body) {
        return digest("MD5", body == null ? "" : body);
    }

    public static String aEn1(String content) throws Exception {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE);
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String aDe1(String content) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE);
        byte[] decrypted = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws Exception {
        String key = System.getProperty(KEY_PROPERTY);
        String iv = System.getProperty(IV_PROPERTY);
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(iv)) {
            throw new IllegalStateException("no data key set (" + KEY_PROPERTY + ", " + IV_PROPERTY + ")");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    private static String canonical(JSONObject params) {
        if (params == null) {
            return "";
        }
        List<String> keys = new ArrayList<>();
        Iterator<String> iterator = params.keys();
        while (iterator.hasNext()) {
            keys.add(iterator.next());
        }
        Collections.sort(keys);
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(key).append('=').append(params.opt(key));
        }
        return builder.toString();
    }

    private static String digest(String algorithm, String text) {
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
