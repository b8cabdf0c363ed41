/*
 * Mutable error record holding a tag, a position id, a message and content, all null until set.
 */
package unnamed;

public class ErrorReport {
    public String tag;
    public String positionId;
    public String message;
    public String content;
}
