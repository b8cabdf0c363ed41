/*
 * Decrypts Base64 RSA ciphertext with a Base64 PKCS#8 private key, block by block, and returns the
 * UTF-8 plain text. Empty input or any failure yields null instead of an exception.
 */
package com.talratra.guang.convert;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public final class ConvertR {

    private ConvertR() {
    }

    public static String decryptByPrivate(String data, String privateKey) {
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(privateKey)) {
            return null;
        }
        try {
            byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
            RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
            // Each block is as long as the modulus in bytes. A 2048-bit key gives (2048+7)/8 =
            // 256, so 512 bytes of ciphertext decrypt in two doFinal calls.
            int block = (key.getModulus().bitLength() + 7) / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < encrypted.length; offset += block) {
                // doFinal resets the cipher after each block, so the same instance decrypts the
                // next one. The outputs are joined before decoding, so a multibyte character split
                // across blocks still decodes correctly.
                out.write(cipher.doFinal(encrypted, offset, Math.min(block, encrypted.length - offset)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
