/*
 * A mutable JSON array backed by an ArrayList. Typed get accessors throw JSONException on a
 * missing, null or wrong-type entry, while opt accessors return a fallback instead. Both kinds
 * convert through the same JsonValues helpers, so a get and an opt of one type follow the same
 * coercion rules. Elements are added by append methods or by put, which pads the list with Java
 * nulls up to the index. Serialization always goes through JSONStringer, with writeTo shared by
 * toString and toJsonString, and join driving the stringer directly.
 */
package unnamed;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;

public class JsonArrayWrapper{
    /**
     * May hold Java null (padding from put), JsonObjectValue.NULL, boxed primitives, strings and
     * nested wrappers. The parser constructor adopts the parsed array's list rather than copying
     * it.
     */
    private final List<Object> values;

    public JsonArrayWrapper() {
        this.values = new ArrayList<>();
    }

    /**
     * Returns false both for an out-of-range index and for a value JsonValues.asBoolean cannot
     * convert.
     */
    public boolean optBoolean(int index) {
        return optBooleanOrDefault(index, false);
    }

    public JsonArrayWrapper putDouble(int index, double value) throws JSONException {
        return put(index, value);
    }

    /**
     * True for an out-of-range index too, because opt returns null there. Both Java null and the
     * JsonObjectValue.NULL sentinel count as null.
     */
    public boolean isNull(int index) {
        Object value = opt(index);
        return value == null || value == JsonObjectValue.NULL;
    }


    public JsonArrayWrapper appendInt(int value) {
        this.values.add(value);
        return this;
    }

    /**
     * No validation is done here; add is the variant that checks numbers first.
     */
    public JsonArrayWrapper appendObject(Object value) {
        this.values.add(value);
        return this;
    }

    public JsonObjectValue optJsonObject(int index) {
        Object value = opt(index);
        return (value instanceof JsonObjectValue) ? (JsonObjectValue) value : null;
    }

    public JsonArrayWrapper putInt(int index, int value) throws JSONException {
        return put(index, value);
    }

    /**
     * A null from JsonValues.asString, whether from an out-of-range index or an unconvertible
     * value, yields the fallback.
     */
    public String optString(int index, String fallback) {
        Object object = opt(index);
        String result = JsonValues.asString(object);
        return result != null ? result : fallback;
    }

    public double optDouble(int index, double fallback) {
        Object object = opt(index);
        Double result = JsonValues.asDouble(object);
        return result != null ? result : fallback;
    }

    /**
     * Encodes this object as a compact JSON string, such as: {@code
     * [94043,90210]}
     */
    @Override public String toString() {
        // Returns null instead of throwing when the stringer rejects a value, so callers must
        // handle a null string.
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }


    /**
     * Each element, including padding nulls, is passed to stringer.value in list order inside one
     * array scope.
     */
    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.array();
        for (Object value : values) {
            stringer.value(value);
        }
        stringer.endArray();
    }


    /**
     * Pairs names from the argument with this array's values by position, stopping at the shorter
     * length. For example, names ["a","b","c"] and values [1,2] give {"a":1,"b":2}. It returns
     * null when either array is empty.
     */
    public JsonObjectValue toObject(JsonArrayWrapper values) throws JSONException {
        JsonObjectValue result = new JsonObjectValue();
        int max = Math.min(values.length(), this.values.size());
        if (max == 0) {
            return null;
        }
        for (int i = 0; i < max; i++) {
            String name = JsonValues.asString(values.opt(i));
            result.put(name, opt(i));
        }
        return result;
    }
    /**
     * Compares the lists element by element with equals, so hashCode uses the list hash to stay
     * consistent.
     */
    @Override public boolean equals(Object o) {
        return o instanceof JsonArrayWrapper && ((JsonArrayWrapper) o).values.equals(values);
    }

    @Override public int hashCode() {
        return values.hashCode();
    }

    /**
     * Returns the values as a string composed of the string form of each value,
     * separated by {@code separator}.
     */
    public String join(String separator) throws JSONException {
        // Opening a NULL scope lets stringer.value write bare values without array brackets. The
        // separator is appended raw to stringer.out between values, so [1,2,3] joined with "-"
        // gives 1-2-3.
        JSONStringer stringer = new JSONStringer();
        stringer.open(JSONStringer.Scope.NULL, "");
        for (int i = 0, size = values.size(); i < size; i++) {
            if (i > 0) {
                stringer.out.append(separator);
            }
            stringer.value(values.get(i));
        }
        stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
        return stringer.out.toString();
    }

    public int getInt(int index) throws JSONException {
        Object object = get(index);
        Integer result = JsonValues.asInteger(object);
        if (result == null) {
            throw JsonValues.keyedTypeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Out-of-range indexes return null instead of throwing. A successful removal shifts later
     * elements down by one, so their indexes change.
     */
    public Object remove(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.remove(index);
    }

    public JsonArrayWrapper putLong(int index, long value) throws JSONException {
        return put(index, value);
    }

    /**
     * The value goes through JsonValues.checkDouble before storing, and what it returns is what
     * gets appended.
     */
    public JsonArrayWrapper appendDouble(double value) throws JSONException {
        this.values.add(JsonValues.checkDouble(value));
        return this;
    }

    public String optString(int index) {
        return optString(index, "");
    }

    public long optLong(int index, long fallback) {
        Object object = opt(index);
        Long result = JsonValues.asLong(object);
        return result != null ? result : fallback;
    }

    public JsonArrayWrapper appendLong(long value) {
        this.values.add(value);
        return this;
    }

    public boolean optBooleanOrDefault(int index, boolean fallback) {
        Object object = opt(index);
        Boolean result = JsonValues.asBoolean(object);
        return result != null ? result : fallback;
    }

    /**
     * Turns both an out-of-range index (negative included, since ArrayList.get throws for it) and
     * a Java-null padding slot into JSONException. The sentinel JsonObjectValue.NULL is returned
     * normally.
     */
    public Object get(int index) throws JSONException {
        try {
            Object object = values.get(index);
            if (object == null) {
                throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return object;
        } catch (IndexOutOfBoundsException e) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + values.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JsonArrayWrapper getArray(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonArrayWrapper) {
            return (JsonArrayWrapper) object;
        }
        throw JsonValues.keyedTypeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Bounds-checked, so it never throws; used by every opt and isNull accessor.
     */
    public Object opt(int index) {
        return (index < 0 || index >= values.size()) ? null : values.get(index);
    }

    public double getDouble(int index) throws JSONException {
        Object object = get(index);
        Double result = JsonValues.asDouble(object);
        if (result == null) {
            throw JsonValues.keyedTypeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Numbers are checked before the list changes, so a rejected number leaves the array
     * untouched. For example, put(3, x) on an empty array pads to [null, null, null, x]. A
     * negative index skips the padding loop and then fails in set with IndexOutOfBoundsException.
     */
    public JsonArrayWrapper put(int index, Object value) throws JSONException {
        if (value instanceof Number) {
            JsonValues.checkDouble(((Number) value).doubleValue());
        }
        // pad with nulls so that index exists
        while (this.values.size() <= index) {
            this.values.add(null);
        }
        this.values.set(index, value);
        return this;
    }

    public JsonArrayWrapper putBoolean(int index, boolean value) throws JSONException {
        return put(index, value);
    }

    public long optLong(int index) {
        return optLong(index, 0L);
    }

    public int length() {
        return values.size();
    }

    /**
     * Creates an array holding the wrapped form of each element of {@code value}.
     */
    @RequiresApi(api = 19)
    public JsonArrayWrapper(Collection value)  {
        // Each element goes through JsonObjectValue.wrap. A null collection yields an empty array.
        this();
        if(value != null) {
            for (Object o : value) {
                appendObject(JsonObjectValue.wrap(o));
            }
        }
    }

    /**
     * Reads exactly one value from the parser. Anything other than an array is a type mismatch,
     * and text after that value is not examined here.
     */
    public JsonArrayWrapper(JsonParser readFrom) throws JSONException {
        Object object = readFrom.nextValue();
        if (object instanceof JsonArrayWrapper) {
            this.values = ((JsonArrayWrapper) object).values;
        } else {
            throw JsonValues.typeMismatch(object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JsonArrayWrapper(String json) throws JSONException {
        this(new JsonParser(json));
    }

    @RequiresApi(api = 19)
    public JsonArrayWrapper(Object array) throws JSONException {
        int length;
        if (array.getClass().isArray()) {
            length = Array.getLength(array);
        } else {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + array.getClass());
        }

        this.values = new ArrayList<>(length);
        for (int i = 0; i < length; ++i) {
            appendObject(JsonObjectValue.wrap(Array.get(array, i)));
        }
    }

    public JsonArrayWrapper optJsonArray(int index) {
        Object object = opt(index);
        return (object instanceof JsonArrayWrapper) ? (JsonArrayWrapper) object : null;
    }

    public String getString(int index) throws JSONException {
        Object object = get(index);
        String result = JsonValues.asString(object);
        if (result == null) {
            throw JsonValues.keyedTypeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The NaN default lets callers detect a missing or unconvertible value with Double.isNaN.
     */
    public double optDouble(int index) {
        return optDouble(index, Double.NaN);
    }

    public boolean getBoolean(int index) throws JSONException {
        Object object = get(index);
        Boolean result = JsonValues.asBoolean(object);
        if (result == null) {
            throw JsonValues.keyedTypeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Encodes this array as an indented JSON string, such
     * as: <pre>
     * [
     *     94043,
     *     90210
     * ]</pre>
     *
     * @param indentSpaces the number of spaces to indent for each level of
     *                     nesting.
     */
    public String toJsonString(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        writeTo(stringer);
        return stringer.toString();
    }

    public long getLong(int index) throws JSONException {
        Object object = get(index);
        Long result = JsonValues.asLong(object);
        if (result == null) {
            throw JsonValues.keyedTypeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Applies the same number check as put before appending at the end.
     */
    public void add(Object value) throws JSONException {
        if (value instanceof Number) {
            JsonValues.checkDouble(((Number) value).doubleValue());
        }
        appendObject(value);
    }

    public int optInt(int index) {
        return optInt(index, 0);
    }

    public JsonArrayWrapper appendBoolean(boolean value) {
        this.values.add(value);
        return this;
    }

    public JsonObjectValue getObject(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonObjectValue) {
            return (JsonObjectValue) object;
        }
        throw JsonValues.keyedTypeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int optInt(int index, int fallback) {
        Object object = opt(index);
        Integer result = JsonValues.asInteger(object);
        return result != null ? result : fallback;
    }


}
