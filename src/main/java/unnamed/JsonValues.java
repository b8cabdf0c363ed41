/*
 * Static helpers that turn loosely typed values, such as those read from org.json, into Long,
 * Boolean, String, Integer or Double, and give null rather than throwing when no conversion fits.
 * Each numeric converter checks the exact wrapper type first, then any Number, then parses a
 * String. The remaining helpers build a JSONException for a type mismatch or a non-finite number
 * and throw it.
 */
package unnamed;

import org.json.JSONException;

public class JsonValues {

    public static Long asLong(Object obj) {
        if (obj instanceof Long) {
            return (Long) obj;
        }
        if (obj instanceof Number) {
            return ((Number) obj).longValue();
        }
        if (obj instanceof String) {
            try {
                // Parsing as a double first lets "3.9" or "1e3" convert. The cast truncates toward
                // zero, so "3.9" gives 3 and "-3.9" gives -3. "NaN" gives 0, and values out of
                // range clamp to Long.MIN_VALUE or Long.MAX_VALUE.
                return (long) Double.parseDouble((String) obj);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public static Boolean asBoolean(Object obj) {
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        if (obj instanceof String) {
            String str = (String) obj;
            // Both comparisons ignore case. A string matching neither constant gives null, and so
            // do numbers such as 1.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
                return Boolean.TRUE;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
                return Boolean.FALSE;
            }
        }
        return null;
    }

    public static String asString(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj != null) {
            // Any other non-null value goes through String.valueOf, so Integer 5 gives "5". Only
            // null returns null.
            return String.valueOf(obj);
        }
        return null;
    }

    public static Integer asInteger(Object obj) {
        if (obj instanceof Integer) {
            return (Integer) obj;
        }
        if (obj instanceof Number) {
            // intValue narrows the value: Long 4294967297L wraps to 1, and Double 2.7 truncates to
            // 2.
            return ((Number) obj).intValue();
        }
        if (obj instanceof String) {
            try {
                // Same path as asLong, but the int cast clamps: "3e10" gives Integer.MAX_VALUE.
                return (int) Double.parseDouble((String) obj);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public static Double asDouble(Object obj) {
        if (obj instanceof Double) {
            return (Double) obj;
        }
        if (obj instanceof Number) {
            return ((Number) obj).doubleValue();
        }
        if (obj instanceof String) {
            try {
                // Double.valueOf accepts "NaN" and "Infinity", so non-finite values can come back
                // here; checkDouble is what rejects them.
                return Double.valueOf((String) obj);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Every path throws. The JSONException return type only lets a caller write the call inside a
     * throw statement.
     */
    public static JSONException typeMismatch(Object actual, String requiredType) throws JSONException {
        if (actual == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + actual
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + actual.getClass().getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + requiredType);
        }
    }

    /**
     * Positive infinity, negative infinity and NaN throw; any finite value comes back unchanged.
     */
    public static double checkDouble(double d) throws JSONException {
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + d);
        }
        return d;
    }

    /**
     * Like typeMismatch, but the message also names the key. A null value gives a message built
     * from the key alone.
     */
    public static JSONException keyedTypeMismatch(Object key, Object value, String requiredType) throws JSONException {
        if (value == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + value
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + value.getClass().getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + requiredType);
        }
    }
}
