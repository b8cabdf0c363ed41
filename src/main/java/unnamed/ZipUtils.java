/*
 * Converts strings to and from compressed bytes in two formats. One is a ZIP archive holding a
 * single entry, through ZipOutputStream and ZipInputStream; the other is deflate data, through
 * Deflater and Inflater. Strings are encoded and decoded with the CHARSET constant. Null or empty
 * strings and null arrays return null, and caught failures are printed and give null.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    public static final String CHARSET = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 压缩字符串成字节数组
     */
    public static byte[] compressToBytes(String params) {
        if (TextUtils.isEmpty(params)) {
            return null;
        }

        ByteArrayOutputStream byteArrayOutputStream = null;
        ZipOutputStream zipOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            zipOutputStream = new ZipOutputStream(byteArrayOutputStream);
            ZipEntry zipEntry = new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{}));
            zipOutputStream.putNextEntry(zipEntry);
            zipOutputStream.write(params.getBytes(CHARSET));
            zipOutputStream.closeEntry();

        } catch (IOException e) {
            e.printStackTrace();
            return null;

        } finally {
            if (zipOutputStream != null) {
                try {
                    zipOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // This runs only after the finally block has closed zipOutputStream. Closing writes the
        // ZIP central directory, so reading the bytes any earlier would give an incomplete
        // archive.
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * 解压字节数组转成字符串
     */
    public static String decompressToString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        ByteArrayInputStream inputStream = null;
        ZipInputStream zipInputStream = null;
        ByteArrayOutputStream outputStream = null;
        String output = null;
        try {
            outputStream = new ByteArrayOutputStream();
            inputStream = new ByteArrayInputStream(bytes);
            zipInputStream = new ZipInputStream(inputStream);
            // Only the first entry is positioned and read, and the returned entry is ignored. If
            // there is no entry, read returns -1 at once.
            zipInputStream.getNextEntry();
            byte[] buffer = new byte[1024];
            int offset = -1;
            while ((offset = zipInputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, offset);
            }
            // An unknown CHARSET name throws UnsupportedEncodingException, which is an
            // IOException, so output stays null.
            output = outputStream.toString(CHARSET);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return output;
    }

    /**
     * 压缩字符串成字节数组
     */
    public static byte[] deflateToBytes(String params, int deflateLevel, boolean wrappedZLibFormat) {
        if (TextUtils.isEmpty(params)) {
            return null;
        }

        try {
            int length = params.getBytes(CHARSET).length;
            // The buffer is sized as input length plus 10 plus a quarter of the length rounded up.
            // For example, 100 bytes gives 100 + 10 + 25 = 135. A single deflate call fills at
            // most this many bytes.
            byte[] output = new byte[length
                    + 10
                    + new Double(Math.ceil(length * 0.25f)).intValue()];

            // Deflater and Inflater take this flag as nowrap: true means raw deflate with no zlib
            // header or checksum. The same value must be passed to inflateToString to decode the
            // data.
            Deflater deflater = new Deflater(deflateLevel, wrappedZLibFormat);
            deflater.setInput(params.getBytes(CHARSET));
            deflater.finish();
            int tempsize = deflater.deflate(output);
            deflater.end();
            // Keeps only the tempsize bytes that deflate reported, dropping the unused tail of the
            // buffer.
            return Arrays.copyOf(output, tempsize);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解压字节数组转成字符串
     */
    public static String inflateToString(byte[] bytes, int ziplength, boolean wrappedZLibFormat) {
        if (bytes == null) {
            return null;
        }

        String output = null;
        try {
            Inflater inflater = new Inflater(wrappedZLibFormat);
            inflater.setInput(bytes);
            // A single inflate call into this fixed buffer means at most 2955 bytes are decoded.
            // Any further output is not read.
            byte result[] = new byte[2955];
            int resultLength = inflater.inflate(result);
            inflater.end();
            // Any exception, including a DataFormatException from malformed input or a mismatched
            // wrap flag, is caught below and leaves output null.
            output = new String(Arrays.copyOf(result, resultLength), CHARSET);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }
}
