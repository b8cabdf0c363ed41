/*
 * Implements a byte-oriented LZ compressor with two formats, chosen by mode 1 or 3, and its
 * matching decompressor, plus helpers that read and write the header and little-endian fields.
 * compress writes a header, then a stream of 4-byte control words, each followed by up to 31
 * items: literal bytes, or match tokens that copy earlier bytes. decompress must rebuild the same
 * state to read the tokens. Mode 1 tokens name a hash slot, so both sides must enter identical
 * positions into their tables. Mode 3 tokens carry a backward distance. Inputs the format cannot
 * shrink are stored raw behind a header with the compressed flag clear.
 */
package unnamed;

public class LzCompressor {

    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_NONE_ALT = 0;
    public static final int MODE_STREAM = 5;
    public static final int MODE_BLOCK = 1;
    public static final int MODE_DEFAULT = 0;

    /**
     * Flag byte bits: bit 0 marks a token stream rather than raw bytes, bit 1 selects the 9-byte
     * header over the 3-byte one.
     */
    private static final int FLAG_COMPRESSED = 0x01;
    private static final int FLAG_LONG_HEADER = 0x02;

    private static final int LONG_FIELD_BYTES = 4;
    private static final int INT_BYTES  = 4;
    /**
     * Together with the 4-byte field and one more byte this sets an 11-byte tail that is always
     * written as literals, so match search never reads past the input end.
     */
    private static final int TRAILER_SIZE = 6;
    private static final int LONG_HEADER_SIZE = 9;
    private static final int HASH_TABLE_SIZE = 4096; // 12 bit hash key
    private static final int HASH_CHAIN_LENGTH = 16; // entries per hash chain in mode 3


    /**
     * Only bit 1 of the first byte decides the size, so the array must hold at least one byte.
     */
    public static int getHeaderSize(byte[] input) {
        int headerFlags = input[0];
        int headerSize = ((headerFlags & FLAG_LONG_HEADER) == FLAG_LONG_HEADER
                ? LONG_HEADER_SIZE
                : 3);
        return headerSize;
    }

    public static byte[] decompress(byte[] input) {
        final int headerSize = getHeaderSize(input);
        if (input.length < headerSize) {
            throw new IllegalArgumentException("Invalid compressed data");
        }

        // Rejects a declared size that does not fit an int, a compressed size larger than the
        // array, and a raw block whose declared length runs past the bytes after the header.
        final long originalLen = getDecompressedLength(input);
        if (originalLen > Integer.MAX_VALUE
                || getCompressedLength(input) > input.length
                || ((input[0] & FLAG_COMPRESSED) != FLAG_COMPRESSED && originalLen > input.length - headerSize)) {
            throw new IllegalArgumentException("Invalid compressed data");
        }

        final byte[] output = new byte[(int) originalLen]; // full original length
        int offset; // match length
        final int[] hashTable = new int[HASH_TABLE_SIZE];
        final byte[] hashTableLen = new byte[HASH_TABLE_SIZE];

        // Same bound as in compress: for originalLen 100 it is 89, and no match starts after
        // output position 89.
        final int maxOffset = (int) originalLen - TRAILER_SIZE - LONG_FIELD_BYTES - 1;
        // Starting at 1 forces a control word to be read on the first pass.
        long controlWord = 1; // control word
        // Bits 2 and 3 of the flag byte hold the mode written by writeHeader; any mode other than
        // 1 or 3 throws.
        int mode = ((input[0] >>> 2) & 0x03);

        if (mode != MODE_BLOCK && mode != 3) {
            throw new RuntimeException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        // A raw block is the original bytes right after the header.
        if ((input[0] & FLAG_COMPRESSED) != FLAG_COMPRESSED) {
            byte[] newOutput = new byte[(int) originalLen];
            System.arraycopy(input, getHeaderSize(input), newOutput, 0, (int) originalLen);
            return newOutput;
        }

        // ip is the last output position entered in the mode 1 hash table, op the next output byte
        // and ipu the next input byte. v holds the next 3 (mode 1) or 4 (mode 3) input bytes for
        // token parsing.
        for (int ip = -1, v = 0, op = 0, ipu = headerSize; ; ) {

            // A value of 1 means the 31 item bits are used up and only the marker bit that
            // compress puts in bit 31 remains.
            if (controlWord == 1) {
                controlWord = readLittleEndian(input, ipu, LONG_FIELD_BYTES);
                ipu += LONG_FIELD_BYTES;

                // v is only prefetched while a match may still follow, because compress emits no
                // match starting past maxOffset.
                if (op <= maxOffset) {
                    v = mode == MODE_BLOCK
                            ? (int) readLittleEndian(input, ipu, LONG_FIELD_BYTES - 1)
                            : (int) readLittleEndian(input, ipu, LONG_FIELD_BYTES);
                }
            }

            if ((controlWord & 1) == 1) {
                controlWord >>>= 1;
                int m;

                if (mode == MODE_BLOCK) {
                    // A mode 1 token holds a 12-bit hash slot in bits 4 to 15, which gives the
                    // source position directly.
                    final int he = (v >>> 4) & 0x0FFF;
                    m = hashTable[he];
                    final int len = v & 0x0F;

                    // A low nibble of 1 to 15 gives length nibble+2 in 2 bytes. Zero means the
                    // length is the third byte. For example, 0x5751 gives slot 0x575 and length 3.
                    if (len != 0) {
                        offset = 2 + len;
                        ipu += 2;
                    } else {
                        offset = (input[ipu + 2] & 0xFF);
                        ipu += 3;
                    }
                } else {
                    // Mode 3 tokens are told apart by their low bits: 00 is one byte, 01 is two
                    // bytes with a 14-bit distance, 10 is two bytes, and 11 is three or four
                    // bytes.
                    if ((v & 0x03) == 0) {
                        m = (v & 0xFF) >>> 2;
                        offset = 3;
                        ipu += 1;
                    } else if ((v & 0x02) != 0) {
                        if ((v & 0x01) == 0) {
                            // A 10-bit distance sits above a 4-bit length field, giving lengths 3
                            // to 18. For example, token 19230 gives distance 300 and length 10.
                            m = (v & 0xFFFF) >>> 6;
                            offset = 3 + ((v >>> 2) & 0x0F);
                            ipu += 2;
                        } else if ((v & 0x7F) != 0x03) {
                            // The 3-byte form has a 17-bit distance and length 2 plus 5 bits.
                            // compress always makes bits 2 to 6 nonzero here, which keeps it apart
                            // from the 4-byte form below.
                            m = (v >>> 7) & 0x01FFFF;
                            offset = 2 + ((v >>> 2) & 0x1F);
                            ipu += 3;
                        } else {
                            // The 4-byte form has a 17-bit distance above an 8-bit length field,
                            // with lengths 3 to 258.
                            m = v >>> 15;
                            offset = 3 + ((v >>> 7) & 0xFF);
                            ipu += 4;
                        }
                    } else {
                        m = (v & 0xFFFF) >>> 2;
                        ipu += 2;
                        offset = 3;
                    }
                    // Turns the backward distance into an absolute output position.
                    m = op - m;
                }

                // The source must lie in bytes already written and the copy must fit the output,
                // or the data is rejected.
                if (m < 0 || m >= op || op + offset > output.length) {
                    throw new IllegalArgumentException("Invalid compressed data");
                }

                // Copying one byte at a time lets a match overlap its own output: with source op-1
                // and length 5, the last byte is repeated five times.
                output[op + 0] = output[m + 0];
                output[op + 1] = output[m + 1];
                output[op + 2] = output[m + 2];

                for (int i = 3; i < offset; i++) {
                    output[op + i] = output[m + i];
                }

                op += offset;

                // Enters every position from the last hashed one up to the match start, as
                // compress did, using the same hash.
                if (mode == MODE_BLOCK) {
                    v = (int) readLittleEndian(output, ip + 1, LONG_FIELD_BYTES - 1);

                    while (ip < op - offset) {
                        final int he = (v ^ (v >>> 12)) & 0x0FFF;
                        hashTable[he] = ++ip;
                        hashTableLen[he] = 1;
                        v = (v >>> 8) & 0xFFFF | ((output[ip + 3] & 0xFF) << 16);
                    }

                    v = (int) readLittleEndian(input, ipu, LONG_FIELD_BYTES - 1);
                } else {
                    v = (int) readLittleEndian(input, ipu, LONG_FIELD_BYTES);
                }

                // Skips past the copied bytes so that no position inside a match is hashed, which
                // mirrors compress jumping over them.
                ip = op - 1;
            } else {
                // Past maxOffset every remaining item is a literal, copied until originalLen bytes
                // exist.
                if (op > maxOffset) {
                    while (op <= (int) originalLen - 1) {
                        // compress still frames tail literals with control words. When a word runs
                        // out, its 4 bytes are skipped, and 0x80000000 lets exactly 31 more
                        // literals pass before the next one.
                        if (controlWord == 1) {
                            ipu += LONG_FIELD_BYTES;
                            controlWord = 0x80000000L;
                        }

                        output[op++] = input[ipu++];
                        controlWord >>>= 1;
                    }

                    return output;
                }

                output[op++] = input[ipu++];
                controlWord >>>= 1;

                if (mode == MODE_BLOCK) {
                    // Hashes each position whose three bytes are now all written, that is up to
                    // op-3.
                    while (ip < op - 3) {
                        final int m = (int) readLittleEndian(output, ip + 1, LONG_FIELD_BYTES - 1);
                        final int he = (m ^ (m >>> 12)) & 0x0FFF;
                        hashTable[he] = ++ip;
                        hashTableLen[he] = 1;
                    }

                    // Drops the consumed literal from v and appends the next input byte, so v
                    // again starts at ipu.
                    v = 0xFFFF & (v >> 8);
                    v |= (input[ipu + 2] & 0xFF) << 16;
                } else {
                    v = 0xFFFF & (v >> 8);
                    v |= (input[ipu + 2] & 0xFF) << 16;
                    v |= (input[ipu + 3] & 0xFF) << 24;
                }
            }
        }

    }

    public static long getCompressedLength(byte[] input) {
        int ip = 1; // skip header flags

        // The compressed size is 4 bytes at offset 1 for a long header and 1 byte for a short one.
        final long compressedSize = getHeaderSize(input) == LONG_HEADER_SIZE
                ? readLittleEndian(input, ip, LONG_FIELD_BYTES)
                : readLittleEndian(input, ip, 1);

        return compressedSize;
    }

    public static void writeLittleEndian(byte[] output, int offset, long toWrite, int numBytes) {
        // least significant byte first
        for (int i = 0; i < numBytes; i++) {
            output[offset + i] = (byte) (toWrite >>> (i * 8));
        }
    }

    /**
     * For example, bytes 0x34 0x12 with numBytes 2 give 0x1234. Up to 8 bytes fit in the long.
     */
    public static long readLittleEndian(byte[] input, int offset, int numBytes) {
        // least significant byte first
        long mergedVal = 0;

        for (int i = 0; i < numBytes; i++) {
            long convertedByte = (input[offset + i] & 0xFF);
            mergedVal |= (convertedByte << (i * 8));
        }

        return mergedVal;
    }

    private static void writeHeader(byte[] output, int mode, boolean isCompressed, int originalSize, int compressedSize) {
        // For mode 3 and compressed data the flag byte is 0x01|0x02|0x0C|0x40 = 0x4F. The
        // long-header bit is always set.
        output[0] = (byte) ((isCompressed ? FLAG_COMPRESSED : 0) | FLAG_LONG_HEADER);
        output[0] |= (byte) (mode << 2);
        output[0] |= 0x40;
        output[0] |= 0;

        // Compressed size goes in bytes 1 to 4 and original size in bytes 5 to 8, where
        // getCompressedLength and getDecompressedLength read them.
        writeLittleEndian(output, 1, compressedSize, LONG_FIELD_BYTES);
        writeLittleEndian(output, 1 + LONG_FIELD_BYTES, originalSize, LONG_FIELD_BYTES);
    }

    public static byte[] compress(byte[] input, int mode) {
        // leave room for header and control words
        final byte[] output = new byte[input.length + 400];
        // In mode 1, hashTable keeps the last 3-byte value seen per slot and hashChain[he][0] its
        // position. In mode 3, hashChain holds 16 recent positions per slot and hashTableLen
        // counts insertions.
        final int[] hashTable = new int[HASH_TABLE_SIZE];
        final byte[] hashTableLen = new byte[HASH_TABLE_SIZE];
        final int[][] hashChain;

        int offset; // output offset
        boolean compressed = true;
        // For inputs shorter than 11 bytes this is negative, the match loop is skipped and every
        // byte becomes a tail literal.
        final int maxOffset = input.length - TRAILER_SIZE - LONG_FIELD_BYTES - 1;

        if (mode != MODE_BLOCK && mode != 3) {
            throw new RuntimeException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        // mode 1 keeps one position per hash, mode 3 a chain of them
        if (mode == MODE_BLOCK) {
            hashChain = new int[HASH_TABLE_SIZE][1];
        } else {
            hashChain = new int[HASH_TABLE_SIZE][HASH_CHAIN_LENGTH];
        }

        // An empty input gives an empty array with no header; this check follows the mode check.
        if (input.length == 0) {
            return new byte[0];
        }

        // Items shift in from the top, 1 for a match and 0 for a literal. After 31 items the
        // starting bit reaches bit 0, which signals a flush.
        long controlWord = 0x80000000L; // Start with a literal control word.
        // The first control word goes right after the 9-byte header, so token data starts at byte
        // 13.
        int controlWordAt = LONG_HEADER_SIZE;
        offset = controlWordAt + LONG_FIELD_BYTES;

        int ip = 0;
        int igap = 0;
        int v;
        if (maxOffset >= 0) {
            v = (int) readLittleEndian(input, 0, LONG_FIELD_BYTES - 1);
        } else {
            v = 0;
        }

        while (ip <= maxOffset) {

            if ((controlWord & 1) == 1) {
                // This only runs at control word boundaries. For a 1000-byte input it applies once
                // ip is above 750; at ip 760, the data is stored raw if offset is above 737.
                if (ip > (input.length >> 2) * 3
                        && offset > ip - (ip >> 5)) {
                    // compression does not pay off: store the input uncompressed
                    compressed = false;
                    final byte[] newOutput = new byte[input.length + LONG_HEADER_SIZE];
                    writeHeader(newOutput, mode, compressed, (int) input.length, (int) input.length + LONG_HEADER_SIZE);
                    System.arraycopy(input, 0, newOutput, LONG_HEADER_SIZE, input.length);
                    return newOutput;
                }

                // One more shift, with bit 31 set, puts the first item at bit 0 and the marker at
                // bit 31, which is the layout decompress consumes.
                writeLittleEndian(output, controlWordAt, ((controlWord >>> 1) | 0x80000000L), LONG_FIELD_BYTES);
                controlWord = 0x80000000L;
                controlWordAt = offset;
                offset += LONG_FIELD_BYTES;
            }

            if (mode == MODE_BLOCK) {
                // The 24-bit v is folded to 12 bits. For example, 0x123456 ^ 0x123 masked gives
                // slot 0x575.
                final int he = (v ^ (v >>> 12)) & 0x0FFF;
                final int addr = hashChain[he][0];
                final int temp = v ^ hashTable[he];
                hashTable[he] = v;
                hashChain[he][0] = ip;

                // A match needs the stored value to equal v and the slot to have been set by a
                // literal. A distance of 1 only counts inside a run of one byte value from ip-3 to
                // ip+2 after at least 3 literals, and a distance of exactly 2 never counts.
                if (temp == 0
                        && hashTableLen[he] != 0
                        && ((ip - addr > 2)
                        || (ip == addr + 1
                        && igap >= 3
                        && ip > 3
                        && input[ip] == input[ip - 3]
                        && input[ip] == input[ip - 2]
                        && input[ip] == input[ip - 1]
                        && input[ip] == input[ip + 1]
                        && input[ip] == input[ip + 2]))
                ) {
                    controlWord = (controlWord >>> 1) | 0x80000000L;
                    int guessEnd = ip + 3;

                    // If the fourth byte differs, the match is exactly 3 bytes, coded as nibble 1.
                    if (input[addr + 3] != input[guessEnd]) {
                        v = he << 4 | 0x01;
                        output[offset + 0] = (byte) (v >>> 0);
                        output[offset + 1] = (byte) (v >>> 8);
                        offset += 2;
                    } else {
                        // Match length is capped at 255 and by the bytes left before the last 4.
                        int maxMatch = input.length - LONG_FIELD_BYTES - ip + 1 - 1;
                        maxMatch = maxMatch > 0xFF ? 0xFF : maxMatch;
                        guessEnd = ip + 4;

                        // count matching bytes
                        if (input[addr + guessEnd - ip] == input[guessEnd]) {
                            ++guessEnd;

                            if (input[addr + guessEnd - ip] == input[guessEnd]) {
                                ++guessEnd;

                                while (input[addr + guessEnd - ip] == input[guessEnd]
                                        && guessEnd - ip < maxMatch) {
                                    ++guessEnd;
                                }
                            }
                        }

                        final int matchLen = guessEnd - ip;

                        // Lengths 4 to 17 fit the nibble as length-2. Longer ones use a zero
                        // nibble and a third byte holding the length: length 40 at slot 0x575
                        // writes 0x50 0x57 0x28.
                        if (matchLen < (0x0F + 3)) {
                            v = (matchLen - 2) | (he << 4);
                            output[offset + 0] = (byte) (v >>> 0);
                            output[offset + 1] = (byte) (v >>> 8);
                            offset += 2;
                        } else {
                            writeLittleEndian(output, offset, (matchLen << 16) | (he << 4), LONG_FIELD_BYTES - 1);
                            offset += LONG_FIELD_BYTES - 1;
                        }
                    }

                    // Reloads v at the first unmatched byte; positions inside the match are never
                    // hashed.
                    v = (int) readLittleEndian(input, guessEnd, LONG_FIELD_BYTES - 1);
                    ip = guessEnd;
                    igap = 0;
                } else {
                    ++igap;
                    hashTableLen[he] = 1;
                    output[offset] = input[ip];
                    ++offset;
                    ++ip;
                    // Keeps v as the 3 bytes at the new ip by dropping its low byte and adding
                    // input[ip+2].
                    v = (v >>> 8) & 0xFFFF | ((input[ip + 2] & 0xFF) << 16);
                    controlWord >>>= 1;
                }
            } else {

                // Mode 3 rereads v at each position, so a jump after a match needs no rolling.
                v = (int) readLittleEndian(input, ip, LONG_FIELD_BYTES - 1);

                final int guessMaxGreedyMatch = input.length - LONG_FIELD_BYTES - ip + 1 - 1;
                final int maxGreedyMatch = guessMaxGreedyMatch > 0xFF ? 0xFF : guessMaxGreedyMatch;
                final int he = (v ^ (v >>> 12)) & 0x0FFF;

                int bestRef = 0;
                int bestDelta = 0;
                // Read as a signed byte, so after 128 insertions it is negative and all 16 slots
                // are searched.
                final int maxAddr = hashTableLen[he];

                for (int i = 0; i < HASH_CHAIN_LENGTH; ++i) {
                    // look for longest match
                    if (maxAddr <= i && maxAddr >= 0) {
                        break;
                    }

                    final int addr = hashChain[he][i];

                    // A slot may hold another value with the same hash, so the three bytes are
                    // compared. The source must also start at least 3 bytes back.
                    if ((byte) v == input[addr]
                            && (byte) (v >>> 8) == input[addr + 1]
                            && (byte) (v >>> 16) == input[addr + 2]
                            && addr < ip - 2
                    ) {
                        int greedy = 3; // already matched 3
                        for (; input[addr + greedy] == input[ip + greedy]; ) {
                            if (greedy >= maxGreedyMatch) {
                                break;
                            }

                            ++greedy;
                        }

                        // On equal length, the nearer source wins because it has a smaller
                        // distance, which can allow a shorter token.
                        if (greedy > bestDelta || greedy == bestDelta && addr > bestRef) {
                            bestDelta = greedy;
                            bestRef = addr;
                        }
                    }
                }

                // The slot len & 15 makes each chain a ring of the 16 most recent positions.
                hashChain[he][(hashTableLen[he] & (HASH_CHAIN_LENGTH - 1))] = ip;
                ++hashTableLen[he];
                final int matchLen = bestDelta;
                final int ref = bestRef;

                if (matchLen >= 3) {
                    final int refDelta = ip - ref;

                    // 0x1FFFF is past the 17-bit distance field, so one literal is written and the
                    // search resumes at the next byte.
                    if (refDelta >= 0x1FFFF) {
                        // distance too large to encode: emit a literal
                        output[offset] = input[ip];
                        ++offset;
                        ++ip;
                        controlWord >>>= 1;
                        continue;
                    }

                    // add the skipped positions to the hash chains
                    for (int i = 1; i < matchLen; ++i) {
                        final int temp = ip + i;
                        v = (int) readLittleEndian(input, temp, LONG_FIELD_BYTES - 1);
                        final int nextHash = (v ^ (v >>> 12)) & 0x0FFF;
                        final int len = hashTableLen[nextHash]++;
                        hashChain[nextHash][(len & (HASH_CHAIN_LENGTH - 1))] = temp;
                    }

                    ip += matchLen;

                    controlWord = (controlWord >>> 1) | 0x80000000L;

                    // Token forms are tried from shortest to longest; each writes what decompress
                    // parses for the same low bits.
                    if (matchLen == 3 && refDelta <= 0x3F) {
                        writeLittleEndian(output, offset, refDelta << 2, 1);
                        ++offset;
                    } else if ((matchLen == 3) && (refDelta <= 0x03FFF)) {
                        writeLittleEndian(output, offset, (refDelta << 2) | 1, 2);
                        offset += 2;
                    } else if ((matchLen <= 0x12) && (refDelta <= 0x03FF)) {
                        v = matchLen - 3;
                        writeLittleEndian(output, offset, (refDelta << 6) | (v << 2) | 2, 2);
                        offset += 2;
                    } else if (matchLen <= 0x21) {
                        v = matchLen - 2;
                        writeLittleEndian(output, offset, (refDelta << 7) | (v << 2) | 3, 3);
                        offset += 3;
                    } else {
                        // Lengths 34 to 255 store length-3 in 8 bits and leave bits 2 to 6 zero,
                        // marking the 4-byte form.
                        v = matchLen - 3;
                        writeLittleEndian(output, offset, (refDelta << 15) | (v << 7) | 3, 4);
                        offset += 4;
                    }
                } else {
                    output[offset] = input[ip];
                    ++offset;
                    ++ip;
                    controlWord >>>= 1;
                }
            }
        }

        // The final bytes from maxOffset+1 on are written as literals, still framed by control
        // words.
        while (ip <= input.length - 1) {
            if ((controlWord & 1) == 1) {
                writeLittleEndian(output, controlWordAt, ((controlWord >>> 1) | 0x80000000L), LONG_FIELD_BYTES);
                controlWordAt = offset;
                controlWord = 0x80000000L;
                offset += LONG_FIELD_BYTES;
            }

            output[offset++] = input[ip++];
            controlWord >>>= 1;
        }

        // Moves the marker of a partly filled word down to bit 0. After 5 items it moves from bit
        // 26 to bit 0, so the flush below lays the word out like a full one.
        while ((controlWord & 1) != 1) {
            controlWord >>>= 1;
        }

        writeLittleEndian(output, controlWordAt, ((controlWord >>> 1) | 0x80000000L), LONG_FIELD_BYTES);
        // The header is written last because the compressed size, offset, is only known now.
        writeHeader(output, mode, compressed, (int) input.length, offset);
        final byte[] newOutput = new byte[offset];
        System.arraycopy(output, 0, newOutput, 0, offset);
        return newOutput;
    }

    public static long getDecompressedLength(byte[] input) {
        // The original size sits after the compressed-size field: 4 bytes at offset 5 for a long
        // header, 1 byte at offset 2 for a short one.
        int at = getHeaderSize(input) == LONG_HEADER_SIZE ? 5 : 2;
        final long originalSize = getHeaderSize(input) == LONG_HEADER_SIZE
                ? readLittleEndian(input, at, LONG_FIELD_BYTES)
                : readLittleEndian(input, at, 1);
        return originalSize;
    }
}
