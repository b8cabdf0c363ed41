/*
 * Plain data for a progress-based red packet: status, amounts, ad type and drama id, plus a nested
 * Progress with a total, current value, interval and a list of amounts.
 */
package unnamed;

import java.util.List;

public class ProgressRedPacketBean {
    public int status;
    public Progress progress;
    public double amount;
    public double totalAmount;
    public int adType;
    public int dramaId;

    public static class Progress {
        public int total;
        public int progress;
        public int interval;
        public List<Double> amounts;
    }
}
