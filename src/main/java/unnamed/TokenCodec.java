/*
 * Derives small numbers from the trailing hex characters of a device id or token and builds codes
 * of the form check digit, decoded separator, day index. generateCode goes the other way: it
 * searches the hex values in the day index's bucket of 41 for one whose last digit yields the
 * wanted check digit, then puts the current time in milliseconds in front. containsCurrentCode
 * compares this device's check digit with each part of a tag string.
 */
package unnamed;

import android.text.TextUtils;

public class TokenCodec {
    /**
     * Returned when there is no cached device id; it can never clash with charCheckDigit results,
     * which lie in 1 to 8.
     */
    public static final int INVALID_CODE = -1;

    public static int currentCode() {
        String deviceId = DeviceInfoHelper2.getCachedDeviceId(AppHelper.getApplication());
        if (TextUtils.isEmpty(deviceId) || deviceId.length() < 1) {
            return INVALID_CODE;
        }
        char lastChar = deviceId.charAt(deviceId.length() - 1);
        return charCheckDigit(lastChar);
    }

    public static int decodeDayIndex(String code) {
        try {
            if (TextUtils.isEmpty(code) || code.length() < 3) {
                return 1;
            }
            // The last three characters are read as hex digits, giving a value from 0 to 4095 that
            // is split into buckets of 41. For example "1ec" gives 256 + 224 + 12 = 492, then 492
            // / 41 = 12, plus 1 = 13. Short or empty input yields 1.
            char first = code.charAt(code.length() - 3);
            char second = code.charAt(code.length() - 2);
            char third = code.charAt(code.length() - 1);
            int value1 = charDigit16(first);
            int value2 = charDigit16(second);
            int value3 = charDigit16(third);
            int numericValue = value1 * 0x100 + value2 * 0x10 + value3;
            return numericValue / 41 + 1;
        } catch (Exception e) {
            return 1;
        }
    }

    public static int lastCheckDigit(String code) {
        if (TextUtils.isEmpty(code) || code.length() < 1) {
            // 777 lies outside the 1 to 8 range of charCheckDigit, so an empty code stays
            // distinguishable.
            return 777;
        }
        char lastChar = code.charAt(code.length() - 1);
        return charCheckDigit(lastChar);
    }

    public static int charDigit16(char hexChar) {
        int value = hexChar;
        // Lowercase letters map to 10 and up ('a' is 97, minus 87, giving 10). Digits '0' to '9'
        // are 48 to 57, which mod 16 gives 0 to 9. Uppercase letters are not shifted, so 'A' (65)
        // yields 1.
        value = hexChar >= 'a' ? (value - 87) : value;
        try {
            return value % 16;
        } catch (Exception e) {
            return 1;
        }
    }

    public static String buildCode(String tokenData) {
        int checkDigit = lastCheckDigit(tokenData);
        int dayIndex = decodeDayIndex(tokenData);
        return checkDigit + StringDecoder.decode(new byte[]{}, new byte[]{}) + dayIndex;
    }

    public static boolean containsCurrentCode(String tagString) {
        if (TextUtils.isEmpty(tagString)) {
            return false;
        }
        String currentCode = String.valueOf(currentCode());
        try {
            // Each part is compared as text against this device's code, so "-1" matches only if a
            // part is literally "-1".
            String[] parts = tagString.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String part : parts) {
                if (currentCode.equals(part)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static String generateCode(String tagString) {
        String result = "";
        try {
            String[] parts = tagString.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int checkDigit = Integer.parseInt(parts[0]);
            int dayIndex = Integer.parseInt(parts[1]);
            // For example, check digit 5 and day index 13 search 492 to 532. The first value, 492,
            // is 0x1ec; 'c' gives 12 mod 8 = 4, plus 1 = 5, so the result is the time followed by
            // "1ec", which decodes back to day 13. Missing or non-numeric parts fall into the
            // catch and return "".
            int startNumeric = (dayIndex - 1) * 41;
            int endNumeric = startNumeric + 41 - 1;
            
            for (int i = startNumeric; i <= endNumeric; i++) {
                String hexStr = Integer.toHexString(i);
                char lastChar = hexStr.charAt(hexStr.length() - 1);
                int generatedDigit = charCheckDigit(lastChar);
                if (generatedDigit == checkDigit) {
                    long currentTime = System.currentTimeMillis();
                    return currentTime + hexStr;
                }
            }
            return result;
        } catch (Exception e) {
            return result;
        }
    }

    public static int charCheckDigit(char hexChar) {
        int value = hexChar;
        value = hexChar >= 'a' ? (value - 87) : value;
        try {
            // Yields 1 to 8: '0' (48) gives 1 and 'f' (15 after the shift) gives 8.
            return 1 + value % 8;
        } catch (Exception e) {
            return 1;
        }
    }
}
