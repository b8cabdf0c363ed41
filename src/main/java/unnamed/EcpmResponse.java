/*
 * Holds the parsed form of a response that fastjson fills through the JSONField names, carrying
 * one list of per-ad-code eCPM records and one list of per-ad-type records. Both record classes
 * implement raw Comparable by casting to their own type, so sorting orders them into groups with
 * the newest execTime first inside each group. The ecpm value is kept as a string and never takes
 * part in the ordering.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmResponse {
    @com.alibaba.fastjson.annotation.JSONField(name="adIdEcpmList")
    public List<AdIdEcpm> adIdEcpmList;

    @com.alibaba.fastjson.annotation.JSONField(name="seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;

    /**
     * Orders by adPlatform, then codeId, then execTime descending; comparing with any other type
     * throws ClassCastException from the cast in compareTo.
     */
    public static class AdIdEcpm implements Comparable {
        @JSONField(name = "execTime")
        public long execTime;
        @JSONField(name = "adPlatform")
        public String adPlatform;
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "codeId")
        public String codeId;

        @Override
        public int compareTo(Object obj) {
            long startTime = System.currentTimeMillis();
            int result = compareWith((AdIdEcpm) obj);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713948058334L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }

        /**
         * A null adPlatform or codeId on this object throws NullPointerException once identity has
         * not matched.
         */
        public int compareWith(AdIdEcpm other) {
            long startTime = System.currentTimeMillis();
            if (this == other) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1713948058334L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return 0;
            }
            // Platform names compare lexicographically, so records are first grouped by platform.
            if (!adPlatform.equals(other.adPlatform)) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1713948058334L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return adPlatform.compareTo(other.adPlatform);
            }
            // Within one platform, code IDs are ordered lexicographically.
            if (!codeId.equals(other.codeId)) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1713948058334L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return codeId.compareTo(other.codeId);
            }
            // The arguments are reversed to sort newest first; for example, with this.execTime 200
            // and other.execTime 100, Long.compare(100, 200) is negative, so this record comes
            // before the older one.
            int result = Long.compare(other.execTime, execTime);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713948058334L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Orders by adType ascending, then by execTime descending, without looking at ecpm.
     */
    public static class SeriesEcpm implements Comparable {
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "execTime")
        public long execTime;
        @JSONField(name = "ecpm")
        public String ecpm;

        @Override
        public int compareTo(Object obj) {
            long startTime = System.currentTimeMillis();
            int result = compareWith((SeriesEcpm) obj);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713948058334L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }

        public int compareWith(SeriesEcpm other) {
            long startTime = System.currentTimeMillis();
            if (this == other) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1713948058334L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return 0;
            }
            // Example: adType 2 against adType 5 returns a negative value, so type 2 sorts first
            // regardless of times.
            if (adType != other.adType) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1713948058334L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return Integer.compare(adType, other.adType);
            }
            // Reversed arguments put the most recent record first among records with the same
            // adType.
            int result = Long.compare(other.execTime, execTime);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713948058334L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
    }
}
