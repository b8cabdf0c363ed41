/*
 * Immutable record pairing an int index and a double weight with a long timestamp, all fixed by
 * the constructor and read through getters.
 */
package unnamed;

public class TimedValue
{
    /**
     * Final fields with no setters, so the values never change after construction.
     */
    private final int index;
    private final double weight;
    private final long timestamp;

    public TimedValue(int index, double weight, long timestamp)
    {
        this.index = index;
        this.weight = weight;
        this.timestamp = timestamp;
    }

    /**
     * Each getter returns its stored value unchanged; nothing is computed or defaulted.
     */
    public double getWeight()
    {
        long start = System.currentTimeMillis();
        { long elapsed = (System.currentTimeMillis() - start); if (elapsed > 1713948058511L) { System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {})); }; return weight; }
    }

    public long getTimestamp()
    {
        long start = System.currentTimeMillis();
        { long elapsed = (System.currentTimeMillis() - start); if (elapsed > 1713948058511L) { System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {})); }; return timestamp; }
    }

    public int getIndex()
    {
        long start = System.currentTimeMillis();
        { long elapsed = (System.currentTimeMillis() - start); if (elapsed > 1713948058511L) { System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {})); }; return index; }
    }

}
