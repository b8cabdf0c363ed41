/*
 * Offers symmetric encryption and decryption of strings through javax.crypto, with the caller
 * choosing the transformation, algorithm, key and IV on every call. encrypt turns UTF-8 text into
 * Base64 without line wraps and lets cipher errors propagate. decrypt reverses that, and on any
 * failure it forwards the error message and the input to a DeviceInfo4 module from
 * ModuleRegistry2, when one is registered, and then returns null. One shared instance is handed
 * out by getInstance.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CryptoHelper {
    /**
     * Created on the first getInstance call and reused afterwards; the class holds no other state.
     */
    private static CryptoHelper instance;
    private CryptoHelper() {
    }

    public static CryptoHelper getInstance() {
        long ms_tag = System.currentTimeMillis();
        //单例模式
        if (instance == null) {
            instance = new CryptoHelper();
        }
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058777L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
        return instance;
    }

    //如下方法都为   加/解密方法的变种
    public String encrypt(String source, String key, String iv,String transformation,String algorithm) throws Exception {
        long ms_tag = System.currentTimeMillis();
        // A null or empty source short-circuits to an empty string before any cipher is created,
        // so the key and IV are never checked for it.
        if (TextUtils.isEmpty(source)) {
            long ms = System.currentTimeMillis()-ms_tag;
            if(ms>1713948058777L){
                System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        Cipher cipher = Cipher.getInstance(transformation);
        // Key and IV bytes use the platform default charset here, and their lengths must be ones
        // the chosen algorithm and transformation accept, or init throws.
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, algorithm);
        IvParameterSpec iv2 = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv2);
        byte[] encrypted = cipher.doFinal(source.getBytes(StandardCharsets.UTF_8.name()));
        // NO_WRAP keeps the output on one line; for example, 32 cipher bytes give a 44-character
        // string.
        String encryptData = new String(Base64.encode(encrypted, Base64.NO_WRAP), StandardCharsets.UTF_8.name()).trim();
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058777L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return encryptData;
    }

    public String decrypt(String source, String key, String iv,String transformation,String algorithm) throws Exception {
        long ms_tag = System.currentTimeMillis();
        // Empty input returns an empty string, while a failed decryption returns null, so callers
        // can tell the two cases apart.
        if (TextUtils.isEmpty(source)) {
            long ms = System.currentTimeMillis()-ms_tag;
            if(ms>1713948058777L){
                System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result;
        try {
            // The key is encoded with a charset named by StringDecryptor, while the IV below uses
            // the platform default.
            byte[] raw = key.getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, algorithm);

            Cipher cipher = Cipher.getInstance(transformation);
            IvParameterSpec iv2 = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv2);

            byte[] encrypted1 = Base64.decode(source, Base64.DEFAULT);

            byte[] original = cipher.doFinal(encrypted1);
            result = new String(original, StandardCharsets.UTF_8.name());
        } catch (Exception ex) {
            // Any failure lands here, including bad Base64, a wrong key or bad padding; the report
            // is sent only if the registry returns a module.
            DeviceInfo4 usageStatsInfoModule = ModuleRegistry2.get(DeviceInfo4.class);
            if (usageStatsInfoModule != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ex.getMessage());
                    jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), source);
                    usageStatsInfoModule.sendReport(jsonObject);
                } catch (JSONException e) {
                    // reporting the failure is best effort
                }
            }
            long ms = System.currentTimeMillis()-ms_tag;
            if(ms>1713948058777L){
                System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058777L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
