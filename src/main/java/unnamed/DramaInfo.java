/*
 * Holds one drama entry that fastjson maps from JSON, with each field bound to a fixed key through
 * @JSONField. copy builds a new entry with the same values but restarts the episode position at 1.
 * toString joins every field into one string.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo {
    
    public static final int STATUS_ENABLED = 1;
    public static final int STATUS_DISABLED = 0;
    
    @JSONField(name = "id")
    public String id;
    
    @JSONField(name = "title")
    public String title;
    
    @JSONField(name = "coverImage")
    public String coverImage;
    
    /**
     * When the JSON has no status key, the value stays at STATUS_DISABLED (0); STATUS_ENABLED is
     * 1.
     */
    @JSONField(name = "status")
    public int status = STATUS_DISABLED;
    
    @JSONField(name = "total")
    public int total;
    
    /**
     * Starts at 1, so an entry without a current key points at the first episode; total has no
     * initializer and stays 0 when its key is absent.
     */
    @JSONField(name = "current")
    public int current = 1;
    
    @JSONField(name = "type")
    public String type;
    
    @JSONField(name = "desc")
    public String desc;
    
    @JSONField(name = "scriptName")
    public String scriptName;
    
    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;
    
    @JSONField(name = "csjDPDrama")
    public Object csjDPDrama;

    /**
     * 数据复制，当前集数重置为1
     */
    public static DramaInfo copy(DramaInfo sourceOfThings) {
        // The copy is shallow: csjDPDrama and the strings are shared references, not cloned. A
        // null source throws NullPointerException on the first field read.
        DramaInfo object = new DramaInfo();
        object.id = sourceOfThings.id;
        object.title = sourceOfThings.title;
        object.coverImage = sourceOfThings.coverImage;
        object.status = sourceOfThings.status;
        object.total = sourceOfThings.total;
        // current is not taken from the source: a source at episode 5 of 20 gives a copy at
        // episode 1 of 20.
        object.current = 1;
        object.type = sourceOfThings.type;
        object.desc = sourceOfThings.desc;
        object.scriptName = sourceOfThings.scriptName;
        object.scriptAuthor = sourceOfThings.scriptAuthor;
        object.csjDPDrama = sourceOfThings.csjDPDrama;
        return object;
    }

    @Override
    public String toString() {
        // Null fields print as the text null through string concatenation, so this never throws
        // for unset fields.
        return StringEncoder.decode(new byte[]{}, new byte[]{}) + id +
                StringEncoder.decode(new byte[]{}, new byte[]{}) + title + "'" +
                StringEncoder.decode(new byte[]{}, new byte[]{}) + coverImage + "'" +
                StringEncoder.decode(new byte[]{}, new byte[]{}) + status +
                StringEncoder.decode(new byte[]{}, new byte[]{}) + total +
                StringEncoder.decode(new byte[]{}, new byte[]{}) + current +
                StringEncoder.decode(new byte[]{}, new byte[]{}) + type + "'" +
                StringEncoder.decode(new byte[]{}, new byte[]{}) + desc + "'" +
                StringEncoder.decode(new byte[]{}, new byte[]{}) + scriptName + "'" +
                StringEncoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor +
                "'}";
    }
}
