/*
 * Holds one ad request: a slot id fixed at construction, plus a weight and a waterfall loader
 * config that callers set afterwards.
 */
package unnamed;

public class AdRequest3 {
    /**
     * Four keys decoded once at class load.
     */
    public static final String KEY_ONE = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_TWO = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_THREE = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_FOUR = StringDecoder.decode(new byte[]{},new byte[]{});
    public final String slotId;
    public double weight;
    public AbstractWaterfallLoader config;

    public AdRequest3(String slotId) {
        this.slotId = slotId;
    }
}
