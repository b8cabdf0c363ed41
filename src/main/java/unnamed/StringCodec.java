/*
 * Static helpers that encode and decode strings through the Convert library, mapping null or empty
 * input to an empty string.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

/**
 * 数据加密类
 */
public class StringCodec {

    public static String encrypt(String content) throws Exception {
        long time = System.currentTimeMillis();
        // Null or empty input returns "" without calling Convert, so encrypting "" and decrypting
        // "" both give "".
        if (TextUtils.isEmpty(content)) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1713948058778L) {
                System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // Any exception from Convert propagates to the caller, as the throws clause declares.
        String encrypt = Convert.aEn1(content);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058778L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return encrypt;
    }

    public static String decrypt(String content) throws Exception {
        long time = System.currentTimeMillis();
        if (TextUtils.isEmpty(content)) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1713948058778L) {
                System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // Decoding failures likewise propagate; there is no fallback value.
        String decrypted = Convert.aDe1(content);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058778L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return decrypted;
    }
}
