/*
 * Passes private-key decryption of a string straight to ConvertR.decryptByPrivate and adds no
 * logic of its own.
 */
package unnamed;

import com.talratra.guang.convert.ConvertR;

public final class RsaUtils {

    public static String decryptPrivate(String sourceData, String privateKey) {
        return ConvertR.decryptByPrivate(sourceData, privateKey);
    }
}
