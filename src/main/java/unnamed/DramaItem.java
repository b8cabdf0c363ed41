/*
 * Group of DramaItem2 entries with a type code and a type name; items starts as an empty list, not
 * null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DramaItem {
    public int type;
    public String typeName;
    public List<DramaItem2> items = new ArrayList<>();
}
