/*
 * Groups shared constants into nested interfaces: decoded string keys, one tag name, and three
 * integer status codes. Interface fields are implicitly final, so the strings are decoded once
 * when each nested interface is initialized.
 */
package unnamed;

public interface Constants {

    /**
     * Seven string keys, each decoded once when this interface is initialized.
     */
    interface Key2 {
        public static String keyA = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        public static String keyB = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        public static String keyC = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        public static String keyD = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        public static String keyE = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        public static String keyF = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        public static String keyG = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }

    interface Tag {
        public static String name = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }

    /**
     * The status codes are plain ints 0, 1 and 2, so callers compare them with ==.
     */
    interface Status {
        int valueOne = 1;
        int valueTwo = 2;
        int valueZero = 0;

    }
}
