/*
 * Carries a payment outcome as a numeric code and a message, with no logic.
 */
package unnamed;

public class PayResultEvent {
    public int code;
    public String message;
}
