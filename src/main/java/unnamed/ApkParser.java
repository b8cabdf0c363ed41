/*
 * Reads channel metadata stored as a UTF-8 JSON object in an ID-value block placed just before an
 * APK's ZIP central directory. readBlock finds the end-of-central-directory record, follows its
 * offset, checks the block footer and scans the pairs for one ID. readMetadata parses that value
 * into a string map, and readChannelInfo splits out the channel entry. Every failure ends as null
 * rather than an exception.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class ApkParser {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int EOCD_MAGIC = 0x06054b50;
    private static final String CHANNEL_KEY = "channel";

    private ApkParser() {
    }

    /**
     * Returns null when no metadata could be read. Otherwise the channel is removed from the map,
     * so the extras never repeat it, and the channel is null when the JSON lacks that key.
     */
    public static ChannelInfo readChannelInfo(File apk) {
        Map<String, String> metadata = readMetadata(apk);
        if (metadata == null) {
            return null;
        }
        String channel = metadata.remove(CHANNEL_KEY);
        return new ChannelInfo(channel, metadata);
    }

    public static Map<String, String> readMetadata(File apk) {
        try {
            byte[] payload = readBlock(apk, CHANNEL_BLOCK_ID);
            if (payload == null) {
                return null;
            }
            JSONObject json = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            Map<String, String> result = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                result.put(key, json.getString(key));
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] readBlock(File apk, int blockId) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            if (length < 22) {
                return null;
            }
            long eocd = -1;
            // Tries every comment length up to 65535 without passing the file start; a 1000-byte
            // file with no comment finds the record at 978. Integer.reverseBytes turns readInt's
            // big-endian result into ZIP's little-endian order.
            for (int comment = 0; comment <= 0xffff && length - 22 - comment >= 0; comment++) {
                long pos = length - 22 - comment;
                file.seek(pos);
                if (Integer.reverseBytes(file.readInt()) == EOCD_MAGIC) {
                    eocd = pos;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            file.seek(eocd + 16);
            // The offset sits 16 bytes into the record as an unsigned 32-bit value, hence the mask
            // to long.
            long centralDir = Integer.reverseBytes(file.readInt()) & 0xffffffffL;
            if (centralDir < 32) {
                return null;
            }
            // The 24 bytes before the central directory form the footer: an 8-byte size, then two
            // fixed magic longs that must both match.
            ByteBuffer footer = read(file, centralDir - 24, 24);
            long blockSize = footer.getLong();
            if (footer.getLong() != 0x20676953204b5041L || footer.getLong() != 0x3234206b636f6c42L) {
                return null;
            }
            // The size excludes the leading 8-byte size field but includes the 24-byte footer.
            // With the central directory at 5000 and a size of 1000, the block starts at 3992, the
            // pairs run from 4000 to 4976 and the footer from 4976. Sizes under 24 and starts
            // before the file are rejected.
            long blockStart = centralDir - blockSize - 8;
            if (blockSize < 24 || blockStart < 0) {
                return null;
            }
            ByteBuffer pairs = read(file, blockStart + 8, (int) (blockSize - 24));
            // Each pair is an 8-byte length, then a 4-byte ID and length minus 4 value bytes. A
            // length under 4 or past the remaining bytes ends the whole lookup with null, and the
            // first matching ID wins.
            while (pairs.remaining() >= 12) {
                long pairLength = pairs.getLong();
                if (pairLength < 4 || pairLength > pairs.remaining()) {
                    return null;
                }
                int id = pairs.getInt();
                byte[] value = new byte[(int) pairLength - 4];
                pairs.get(value);
                if (id == blockId) {
                    return value;
                }
            }
            return null;
        }
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        // Little-endian order makes getLong and getInt match the on-disk layout.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
