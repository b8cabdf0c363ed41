package unnamed;

public class TimedValue
{
    private final int index;
    private final double weight;
    private final long timestamp;

    public TimedValue(int index, double weight, long timestamp)
    {
        this.index = index;
        this.weight = weight;
        this.timestamp = timestamp;
    }

    public double getWeight()
    {
        long time_DqUyJRGl = System.currentTimeMillis();
        { Object returnDhUK9Apd = weight; long time_QSAwYMgc = (System.currentTimeMillis() - time_DqUyJRGl); if (time_QSAwYMgc > 1713948058511L) { System.out.println(time_QSAwYMgc+StringDecoder.decode(new byte[] {}, new byte[] {})); }; return (double)returnDhUK9Apd; }
    }

    public long getTimestamp()
    {
        long time_nkm23M1g = System.currentTimeMillis();
        { Object returnucdidxhP = timestamp; long time_n0cr6Nrk = (System.currentTimeMillis() - time_nkm23M1g); if (time_n0cr6Nrk > 1713948058511L) { System.out.println(time_n0cr6Nrk+StringDecoder.decode(new byte[] {}, new byte[] {})); }; return (long)returnucdidxhP; }
    }

    public int getIndex()
    {
        long time_p2TuWQCv = System.currentTimeMillis();
        { Object returnlvhJ1YdF = index; long time_k8PQ0wwA = (System.currentTimeMillis() - time_p2TuWQCv); if (time_k8PQ0wwA > 1713948058511L) { System.out.println(time_k8PQ0wwA+StringDecoder.decode(new byte[] {}, new byte[] {})); }; return (int)returnlvhJ1YdF; }
    }

}
