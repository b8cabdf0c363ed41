/*
 * Returns StringUtils.nullToEmpty applied to the input, timing the call and printing the elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

public class StringHelper {
    public static String processString(String str) {

        long startTime = System.currentTimeMillis();
        String result = StringUtils.nullToEmpty(str);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1713948058120L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
