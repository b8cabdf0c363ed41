/*
 * Mutable holder for one string key and its string value, read and replaced through plain getters
 * and setters.
 */
package unnamed;

public class KeyValuePair {
    /**
     * The empty-string defaults are always overwritten by the only constructor, so a null passed
     * there stays null.
     */
    private String key="";
    private String value ="";

    public KeyValuePair(String key, String value)
    {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        // The field is held in an Object local and cast back before returning; the cast cannot
        // fail because the field is typed String.
        long time_NsbfFrAO = System.currentTimeMillis();
        { Object returnJGwmnipY = key; long time_bS9MuA3L = (System.currentTimeMillis() - time_NsbfFrAO); if (time_bS9MuA3L > 1713948058535L) { System.out.println(time_bS9MuA3L+StringDecoder.decode(new byte[] {}, new byte[] {})); }; return (String)returnJGwmnipY; }
    }

    /**
     * Setters accept null without any check, so callers reading the key or value must allow for
     * it.
     */
    public void setKey(String key) {
        long time_zmNRWkjt = System.currentTimeMillis();
        this.key = key;
        long time_QncvyhgA = (System.currentTimeMillis() - time_zmNRWkjt); if (time_QncvyhgA > 1713948058535L) { System.out.println(time_QncvyhgA+StringDecoder.decode(new byte[] {}, new byte[] {})); }; ;
    }
    public void setValue(String value) {
        long time_n7zhlPBt = System.currentTimeMillis();
        this.value = value;
        long time_IjU4UpNC = (System.currentTimeMillis() - time_n7zhlPBt); if (time_IjU4UpNC > 1713948058535L) { System.out.println(time_IjU4UpNC+StringDecoder.decode(new byte[] {}, new byte[] {})); }; ;
    }

    public String getValue() {
        long time_4jE16TJi = System.currentTimeMillis();
        { Object returnVFTitUfA = value; long time_cKZebBpL = (System.currentTimeMillis() - time_4jE16TJi); if (time_cKZebBpL > 1713948058535L) { System.out.println(time_cKZebBpL+StringDecoder.decode(new byte[] {}, new byte[] {})); }; return (String)returnVFTitUfA; }
    }
}
