/*
 * Holds mutable request fields for one ad load; every field starts as null.
 */
package unnamed;

public class AdLoadParams {
    public String creativeId;
    public String slotId;
    public String pageName;
    public ViewFlags viewFlags;
}
