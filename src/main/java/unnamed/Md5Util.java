/*
 * Produces hex digests of files and strings with a MessageDigest whose algorithm name comes from
 * StringDecoder. fileMd5 memory-maps the whole file and formats the digest with %032x. md5 and
 * md5Half hash a string's default-charset bytes and render them through bytesToHex, which looks up
 * each nibble in hexDigits. Errors are printed rather than thrown: callers get null from fileMd5,
 * and from md5 either the input copy or null. md5Half returns the original input.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Util {
    /**
     * Lookup table indexed by nibble values 0 to 15 in byteToHex.
     */
    private static final String[] hexDigits = {};

    public static String fileMd5(File file) {
        String str = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            // Maps the file read-only from offset 0 for file.length() bytes, so the whole content
            // is digested in one update.
            MappedByteBuffer byteBuffer = fileInputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0L, file.length());
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            md5.update(byteBuffer);
            // BigInteger(1, ...) reads the digest as a positive number, and %032x left-pads with
            // zeros so leading zero bytes survive, e.g. a first byte 0x0a yields "0a".
            str = String.format("%032x", new BigInteger(1, md5.digest()));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return str;
    }

    // Returns the middle 16 hex characters of the digest, or the input if hashing failed.
    public static String md5Half(String inStr) {
        String str = null;
        try {
            StringBuffer stringBuffer = new StringBuffer();
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            stringBuffer.append(bytesToHex(md5.digest(inStr.getBytes())));
            str = stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a result exactly 32 characters long is cut: substring(8, 24) keeps 16 characters
        // from the middle.
        return (str == null || str.length() != 32) ? inStr : str.substring(8, 24);
    }

    private static String byteToHex(byte b) {
        // Converts the signed byte to 0..255, e.g. -1 becomes 255, giving d1 = 15 and d2 = 15.
        int n = b;
        if (n < 0) {
            n += 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            sb.append(byteToHex(bytes[i]));
        }
        return sb.toString();
    }

    public static String md5(String origin) {
        String str = null;
        try {
            // str is set to a copy of origin before hashing, so a digest failure returns that
            // copy; a null origin throws inside the try and yields null.
            str = new String(origin);
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            str = bytesToHex(md5.digest(str.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
