// Stand-in for the private field encryption (not served; its key can't be had): encrypt hands back the Base64 of the text.
package com.android.encode.encode24;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class AESUtils {
    public static String encrypt(String text) {
        return text == null ? null : Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
