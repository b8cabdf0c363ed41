/*
 * Converts strings to and from Base64 text by passing their bytes through ByteCipher.
 * encryptString turns text into bytes with a named charset, encrypts them through encryptBytes and
 * Base64-encodes the result. decryptString runs the same steps in reverse through decryptBytes.
 * Every method times its own work with System.currentTimeMillis and prints the elapsed
 * milliseconds with a decoded string only when that span exceeds a fixed limit. The string methods
 * return null if the charset name is rejected.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Cipher {

    public static void main(String[] args) {
		long $s$t$a$r$t$T$i$m$e = System.currentTimeMillis();
		String $d$a$t$e = StringDecoder.decode(new byte[] { }, new byte[] { });
        // decryptString returns null on a charset failure, and println then prints the text
        // "null".
        System.out.println(Base64Cipher.decryptString($d$a$t$e));
		long $e$n$d$T$i$m$e = System.currentTimeMillis();
		if(($e$n$d$T$i$m$e - $s$t$a$r$t$T$i$m$e) > 1713948058091L) {
			System.out.println(($e$n$d$T$i$m$e - $s$t$a$r$t$T$i$m$e)+StringDecoder.decode(new byte[] { }, new byte[] { }));
		}
    }

    public static byte[] encryptBytes(byte[] data) {
		long $s$t$a$r$t$T$i$m$e = System.currentTimeMillis();
		// ByteCipher.encrypt is given an extra fixed argument of 1, which the matching decrypt
		// call in decryptBytes does not take.
		byte[] $d$a$t$e = ByteCipher.encrypt(data, 1);
		long $e$n$d$T$i$m$e = System.currentTimeMillis();
		if(($e$n$d$T$i$m$e - $s$t$a$r$t$T$i$m$e) > 1713948058091L) {
			System.out.println(($e$n$d$T$i$m$e - $s$t$a$r$t$T$i$m$e)+StringDecoder.decode(new byte[] { }, new byte[] { }));
		}
		return $d$a$t$e;
    }

    public static byte[] decryptBytes(byte[] data) {
		long $s$t$a$r$t$T$i$m$e = System.currentTimeMillis();
		byte[] $d$a$t$e = ByteCipher.decrypt(data);
		long $e$n$d$T$i$m$e = System.currentTimeMillis();
		if(($e$n$d$T$i$m$e - $s$t$a$r$t$T$i$m$e) > 1713948058091L) {
			System.out.println(($e$n$d$T$i$m$e - $s$t$a$r$t$T$i$m$e)+StringDecoder.decode(new byte[] { }, new byte[] { }));
		}
		return $d$a$t$e;
    }

    public static String decryptString(String input) {
		long $s$t$a$r$t$T$i$m$e = System.currentTimeMillis();
		try {
			// Base64 is decoded before decryption because encryptString encodes after encrypting,
			// and the resulting bytes are read back with the same charset-name call that
			// encryptString uses.
			String $d$a$t$e =  new String(decryptBytes(Base64.decode(input, Base64.DEFAULT)), StringDecoder.decode(new byte[] { }, new byte[] { }));
			long $e$n$d$T$i$m$e = System.currentTimeMillis();
			if(($e$n$d$T$i$m$e - $s$t$a$r$t$T$i$m$e) > 1713948058091L) {
				System.out.println(($e$n$d$T$i$m$e - $s$t$a$r$t$T$i$m$e)+StringDecoder.decode(new byte[] { }, new byte[] { }));
			}
			return $d$a$t$e;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		long $e$n$d$T$i$m$e = System.currentTimeMillis();
		if(($e$n$d$T$i$m$e - $s$t$a$r$t$T$i$m$e) > 1713948058091L) {
			System.out.println(($e$n$d$T$i$m$e - $s$t$a$r$t$T$i$m$e)+StringDecoder.decode(new byte[] { }, new byte[] { }));
		}
		return null;
    }

    public static String encryptString(String input) {
		long $s$t$a$r$t$T$i$m$e = System.currentTimeMillis();
		try {
			// Base64.DEFAULT breaks long output into lines, and Base64.decode with DEFAULT in
			// decryptString accepts them.
			String $d$a$t$e = Base64.encodeToString(encryptBytes(input.getBytes(StringDecoder.decode(new byte[] { }, new byte[] { }))), Base64.DEFAULT);
			long $e$n$d$T$i$m$e = System.currentTimeMillis();
			if(($e$n$d$T$i$m$e - $s$t$a$r$t$T$i$m$e) > 1713948058091L) {
				System.out.println(($e$n$d$T$i$m$e - $s$t$a$r$t$T$i$m$e)+StringDecoder.decode(new byte[] { }, new byte[] { }));
			}
			return $d$a$t$e;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		long $e$n$d$T$i$m$e = System.currentTimeMillis();
		if(($e$n$d$T$i$m$e - $s$t$a$r$t$T$i$m$e) > 1713948058091L) {
			System.out.println(($e$n$d$T$i$m$e - $s$t$a$r$t$T$i$m$e)+StringDecoder.decode(new byte[] { }, new byte[] { }));
		}
		return null;
    }
}
