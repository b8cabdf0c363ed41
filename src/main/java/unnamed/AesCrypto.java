/*
 * Encrypts and decrypts strings with a cipher whose key algorithm and transformation names both
 * come from StringDecoder. The key string gK and the IV string gV both pass through padKey before
 * their bytes are used. encrypt turns UTF-8 text into single-line Base64, and decrypt
 * Base64-decodes its input and returns UTF-8 text. A round trip succeeds only when both calls get
 * the same gK and gV.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    public static String decrypt(String str, String gK, String gV) throws Exception {
        String padding = padKey(gV);
        String gK2 = padKey(gK);
        // getBytes() uses the platform default charset, so the key bytes, and their count, depend
        // on that charset for non-ASCII characters.
        byte[] raw = gK2.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The IV is built from gV on every call rather than stored, so decrypt must be given the
        // same gV that encrypt used.
        IvParameterSpec iv = new IvParameterSpec(padding.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        // Malformed Base64, a wrong key or bad padding surface as exceptions thrown to the caller.
        byte[] original = cipher.doFinal(Base64.decode(str, Base64.DEFAULT));
        return new String(original, StandardCharsets.UTF_8);
    }

    public static String encrypt(String str, String gK, String gV) throws Exception {
        String padding = padKey(gV);
        String gK2 = padKey(gK);
        byte[] raw = gK2.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IvParameterSpec iv = new IvParameterSpec(padding.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = cipher.doFinal(str.getBytes(StandardCharsets.UTF_8));
        return new String(Base64.encode(encrypted, Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
    }

    // Left-pads a short value to 16 characters, or truncates a longer one to 16.
    private static String padKey(String gK) {
        // count measures how far the length is from 16. For example, length 10 gives -6, so six
        // decoded pieces are prepended. Length 20 gives 4, and the first 16 characters are kept.
        // Exactly 16 returns gK unchanged, and a null gK throws.
        int count = gK.length() - 16;
        if (count < 0) {
            StringBuilder stringBuilder = new StringBuilder("");
            for (int i = 0; i < -count; i++) {
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stringBuilder.append(gK).toString();
        }
        if (count > 0) {
            return gK.substring(0, 16);
        }
        return gK;
    }
}
