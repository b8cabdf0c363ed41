/*
 * Groups decoded string keys into three nested interfaces and defines four integer status codes.
 * Each string field is implicitly public static final and is set by StringDecoder.decode when its
 * nested interface is first initialized, so decoding runs once per group. The StatusCodes values
 * are compile-time constants inlined at each use site.
 */
package unnamed;

public interface WxApiConstants {
    /**
     * The fifteen keys are decoded in declaration order the first time any of them is read.
     */
    interface ApiKeys {
        String key1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Reading one of these keys initializes only ExtraKeys; ApiKeys and MoreKeys are initialized
     * separately.
     */
    interface ExtraKeys {
        String extraKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String extraKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String extraKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface MoreKeys {
        String moreKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String moreKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String moreKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Plain int constants from 1 to 4; nothing here restricts callers to these values.
     */
    interface StatusCodes {
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
    }
}
