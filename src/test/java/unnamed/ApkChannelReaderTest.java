/*
 * Writes a small zip, splices a signing block with one ID-value pair into it just before the
 * central directory, and points the application's sourceDir at the result. ApkChannelReader2 must
 * then read the channel and other keys from the JSON stored under one block ID. When the pair
 * carries another ID, it must give null, or the caller's default.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ApkChannelReaderTest {

    private static byte[] zip() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(new byte[]{1, 2, 3});
            out.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static File apkWithBlock(int id, String payload) throws Exception {
        byte[] zip = zip();
        ByteBuffer in = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN);
        // ZipOutputStream writes no archive comment here, so the end record is exactly the last 22
        // bytes.
        int eocd = zip.length - 22;
        // Offset 16 of the end record holds the start of the central directory, which is where the
        // block is inserted.
        int centralDir = in.getInt(eocd + 16);
        byte[] value = payload.getBytes(StandardCharsets.UTF_8);
        int pairsSize = 8 + 4 + value.length;
        // The size field counts the pairs, the trailing size copy and the 16-byte magic, but not
        // itself, hence the extra 8 bytes in the buffer. For the first test's 28-byte payload, the
        // pairs take 40 bytes, the size field reads 64 and the whole block is 72.
        long blockSize = pairsSize + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate((int) blockSize + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(blockSize).putLong(4 + value.length).putInt(id).put(value).putLong(blockSize);
        block.put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer out = ByteBuffer.allocate(zip.length + block.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        out.put(zip, 0, centralDir).put(block.array()).put(zip, centralDir, zip.length - centralDir);
        // The end record moved forward by the block length, so its central directory offset is
        // rewritten to the shifted start.
        out.putInt(eocd + block.capacity() + 16, centralDir + block.capacity());
        File file = File.createTempFile("channel", ".apk");
        file.deleteOnExit();
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(out.array());
        }
        return file;
    }

    @Test
    public void readsChannelFromSigningBlock() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().sourceDir = apkWithBlock(0x71777777, "{\"channel\":\"store7\",\"k\":\"v\"}").getPath();
        assertEquals("store7", ApkChannelReader2.getChannel(app));
        assertEquals("v", ApkChannelReader2.readApkMetadata(app).get("k"));
    }

    @Test
    public void otherBlockIdGivesDefault() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().sourceDir = apkWithBlock(0x7109871a, "{\"channel\":\"x\"}").getPath();
        assertNull(ApkChannelReader2.getChannel(app));
        assertEquals("fallback", ApkChannelReader2.getChannelOrDefault(app, "fallback"));
    }
}
