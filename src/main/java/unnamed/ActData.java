/*
 * Holds an optional nested record with a reward string and amount.
 */
package unnamed;

public class ActData {
    public FanliInfo fanliInfo;

    public static class FanliInfo {
        public String reward;
        public double amount;
    }
}
