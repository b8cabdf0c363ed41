/*
 * Mutable pair of an error category and a message, both null until set.
 */
package unnamed;

public class ErrorInfo {
    public String category;
    public String message;
}
