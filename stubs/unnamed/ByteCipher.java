// Stand-in for the byte cipher under Base64Cipher (the outside scheme, used for the Alipay sign-in data, is not known): a rolling XOR whose key is the first byte of the output, so that decrypt reverses encrypt.
package unnamed;

public final class ByteCipher {

    private ByteCipher() {
    }

    public static byte[] encrypt(byte[] data, int key) {
        byte[] out = new byte[data.length + 1];
        out[0] = (byte) key;
        byte k = (byte) key;
        for (int i = 0; i < data.length; i++) {
            out[i + 1] = (byte) (data[i] ^ k);
            k = (byte) (k * 31 + out[i + 1]);
        }
        return out;
    }

    public static byte[] decrypt(byte[] data) {
        if (data == null || data.length == 0) {
            return new byte[0];
        }
        byte[] out = new byte[data.length - 1];
        byte k = data[0];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (data[i + 1] ^ k);
            k = (byte) (k * 31 + data[i + 1]);
        }
        return out;
    }
}
