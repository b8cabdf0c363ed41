/*
 * Computes hex digests of a string or a whole file with MessageDigest, using an algorithm name
 * supplied by StringDecoder. stringMd5 hashes the string's default-charset bytes and formats them
 * with bytesToHex, two HEX_DIGITS lookups per byte, while fileMd5 memory-maps the file read-only
 * and formats the digest through BigInteger instead.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Util2 {

	public static String stringMd5(final String s) {
		String mDigit = null;
		try {
			// Seeded with a copy of the input, so a failure after this line returns the input text
			// unchanged; a null input throws here and null is returned.
			mDigit = new String(s);
			MessageDigest mDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
			byte[] res = mDigest.digest(mDigit.getBytes());
			String result = bytesToHex(res);
			mDigit = result;
		}catch(Exception e) {
			e.printStackTrace();
		}
		return mDigit;
	}

	public static String fileMd5(File mFile) {
	    String value = null;
	    FileInputStream in = null;
			try {
				in = new FileInputStream (mFile);
				MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, mFile.length());
				MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
				md5.update(byteBuffer);
				// Signum 1 keeps the number non-negative; toString(16) drops leading zeros, so the
				// text can be shorter than two characters per digest byte.
				BigInteger bigInt = new BigInteger(1,md5.digest());
				value = bigInt.toString(16);
			} catch (Exception e) {
				e.printStackTrace();
			}finally {
                if(in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

	    return value;
	}
    private final static String[] HEX_DIGITS = { };



    private static String byteToHex(byte bt) {
        int n = bt;
        // Moves a signed byte into 0..255, e.g. -1 becomes 255, giving d1 = 15 and d2 = 15 as
        // indices into HEX_DIGITS.
        if (n < 0) {
            n = n + 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
           sb.append(byteToHex(bytes[i]));
        }
        return sb.toString();
    }
}
