/*
 * Picks three values out of a string map by comparing each key with three decoded names, then
 * exposes them through getters and toString. A null map, or a map that lacks a name, leaves the
 * matching field null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ParamHolder {

    private String firstValue;
    private String secondValue;
    private String thirdValue;

    public ParamHolder(Map<String, String> pair) {
        if (pair == null) {
            return;
        }
        // Branches are tried in order, so each entry fills at most one field, and keys matching no
        // name are ignored.
        for (Map.Entry<String, String> entry : pair.entrySet()) {
            if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.firstValue = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.secondValue = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.thirdValue = entry.getValue();
            }
        }
    }

    public String getSecondValue() {
        return secondValue;
    }

    public String getFirstValue() {
        return firstValue;
    }

    public String getThirdValue() {
        return thirdValue;
    }

    /**
     * Joins the values in first, third, second order between four decoded fragments; null fields
     * appear as "null".
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + firstValue +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdValue +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + secondValue + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
