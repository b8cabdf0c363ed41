/*
 * Holds a static two-level lookup from a platform name and that platform's own numeric ad type
 * code to a shared AdSourceType category. The table is filled once in the static initializer and
 * then only read. getSourceType resolves a loader by taking the platform name from its controller
 * and the loader's ad type as the inner key, and falls back to OTHER whenever any step finds
 * nothing.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceMapper {
    // Keyed by platform name, then by the platform's own ad type code.
    public static final Map<String, Map<Integer, AdSourceType>> sourceTypeMap = new HashMap<>();

    static {
        // Each inner map is registered in the outer map before it is filled; the outer map holds
        // the reference, so the entries added afterwards are still visible through it.
        Map<Integer, AdSourceType> adSourceGroup1 = new HashMap<>();
        // The outer key is whatever the decode returns; if two decodes yielded the same name,
        // HashMap.put would let the later group replace the earlier one.
        sourceTypeMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), adSourceGroup1);
        // Several codes can share one category, for example 3, 5 and 7 here all resolve to FEED.
        adSourceGroup1.put(3, AdSourceType.FEED);
        adSourceGroup1.put(5, AdSourceType.FEED);
        adSourceGroup1.put(6, AdSourceType.REWARD_VIDEO);
        adSourceGroup1.put(7, AdSourceType.FEED);
        adSourceGroup1.put(8, AdSourceType.SPLASH);
        adSourceGroup1.put(9, AdSourceType.INTERACTION);
        adSourceGroup1.put(10, AdSourceType.BANNER);
        adSourceGroup1.put(11, AdSourceType.INTERACTION);
        adSourceGroup1.put(12, AdSourceType.FULL_VIDEO);
        Map<Integer, AdSourceType> adSourceGroup2 = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), adSourceGroup2);
        adSourceGroup2.put(1, AdSourceType.INTERACTION);
        adSourceGroup2.put(2, AdSourceType.REWARD_VIDEO);
        adSourceGroup2.put(4, AdSourceType.FEED);
        adSourceGroup2.put(5, AdSourceType.FULL_VIDEO);
        adSourceGroup2.put(6, AdSourceType.INTERACTION);
        adSourceGroup2.put(7, AdSourceType.SPLASH);
        adSourceGroup2.put(8, AdSourceType.FEED);
        adSourceGroup2.put(12, AdSourceType.INTERACTION);
        adSourceGroup2.put(15, AdSourceType.INTERACTION);
        adSourceGroup2.put(16, AdSourceType.FEED);
        adSourceGroup2.put(17, AdSourceType.FEED);
        adSourceGroup2.put(20, AdSourceType.BANNER);
        adSourceGroup2.put(21, AdSourceType.BANNER);
        adSourceGroup2.put(23, AdSourceType.BANNER);
        Map<Integer, AdSourceType> adSourceGroup3 = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSourceGroup3);
        adSourceGroup3.put(2, AdSourceType.SPLASH);
        adSourceGroup3.put(3, AdSourceType.FEED);
        // Insertion order has no effect on lookups, so code 9 being added before 4 changes
        // nothing.
        adSourceGroup3.put(9, AdSourceType.FEED);
        adSourceGroup3.put(4, AdSourceType.FEED);
        adSourceGroup3.put(5, AdSourceType.FEED);
        adSourceGroup3.put(6, AdSourceType.REWARD_VIDEO);
        adSourceGroup3.put(7, AdSourceType.BANNER);
        adSourceGroup3.put(8, AdSourceType.INTERACTION);
        adSourceGroup3.put(10, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> adSourceGroup4 = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSourceGroup4);
        adSourceGroup4.put(1, AdSourceType.REWARD_VIDEO);
        adSourceGroup4.put(2, AdSourceType.FEED);
        adSourceGroup4.put(3, AdSourceType.INTERACTION);
        adSourceGroup4.put(4, AdSourceType.BANNER);
        adSourceGroup4.put(5, AdSourceType.FULL_VIDEO);
        adSourceGroup4.put(6, AdSourceType.SPLASH);
        adSourceGroup4.put(7, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> adSourceGroup5 = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSourceGroup5);
        // With a single entry, only code 1 resolves for this platform; every other code falls
        // through to OTHER.
        adSourceGroup5.put(1, AdSourceType.FEED);
        Map<Integer, AdSourceType> adSourceGroup6 = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSourceGroup6);
        adSourceGroup6.put(1, AdSourceType.FEED);
        adSourceGroup6.put(2, AdSourceType.INTERACTION);
        adSourceGroup6.put(3, AdSourceType.FEED);
        adSourceGroup6.put(4, AdSourceType.SPLASH);
        adSourceGroup6.put(5, AdSourceType.REWARD_VIDEO);
        adSourceGroup6.put(6, AdSourceType.FULL_VIDEO);
        Map<Integer, AdSourceType> adSourceGroup7 = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSourceGroup7);
        adSourceGroup7.put(1, AdSourceType.REWARD_VIDEO);
        adSourceGroup7.put(2, AdSourceType.FULL_VIDEO);
        adSourceGroup7.put(3, AdSourceType.FEED);
        adSourceGroup7.put(4, AdSourceType.FEED);
        adSourceGroup7.put(5, AdSourceType.FEED);
        // Code 6 maps explicitly to OTHER, which gives the same result getSourceType returns for
        // an unmapped code.
        adSourceGroup7.put(6, AdSourceType.OTHER);
        adSourceGroup7.put(7, AdSourceType.SPLASH);
        Map<Integer, AdSourceType> adSourceGroup8 = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSourceGroup8);
        adSourceGroup8.put(1, AdSourceType.REWARD_VIDEO);
        adSourceGroup8.put(2, AdSourceType.INTERACTION);
        adSourceGroup8.put(3, AdSourceType.FEED);
        adSourceGroup8.put(4, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> adSourceGroup9 = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSourceGroup9);
        adSourceGroup9.put(1, AdSourceType.SPLASH);
        adSourceGroup9.put(2, AdSourceType.REWARD_VIDEO);
        adSourceGroup9.put(3, AdSourceType.FULL_VIDEO);
        adSourceGroup9.put(5, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> adSourceGroup10 = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSourceGroup10);
        adSourceGroup10.put(1, AdSourceType.SPLASH);
        adSourceGroup10.put(2, AdSourceType.REWARD_VIDEO);
        adSourceGroup10.put(3, AdSourceType.FULL_VIDEO);
        adSourceGroup10.put(4, AdSourceType.INTERACTION);
        adSourceGroup10.put(5, AdSourceType.BANNER);
        adSourceGroup10.put(6, AdSourceType.FEED);
        adSourceGroup10.put(7, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> adSourceGroup11 = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSourceGroup11);
        adSourceGroup11.put(1, AdSourceType.SPLASH);
        adSourceGroup11.put(2, AdSourceType.REWARD_VIDEO);
        adSourceGroup11.put(4, AdSourceType.INTERACTION);
        adSourceGroup11.put(5, AdSourceType.BANNER);
        adSourceGroup11.put(8, AdSourceType.FEED);
        // This group is registered but left empty, so every ad type of its platform resolves to
        // OTHER; the HashMap declared type behaves the same as Map here.
        HashMap<Integer, AdSourceType> adSourceGroup12 = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSourceGroup12);

    }

    /**
     * Returns a non-null category for the loader: the mapped type when both the platform group and
     * the code exist, otherwise OTHER. A null loader throws at the first call.
     */
    public static AdSourceType getSourceType(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdSourceType sourceType = null;
        BaseAdController controller = loader.getAdController();
        // A missing controller or a DefaultChecker controller skips the lookup entirely and yields
        // OTHER.
        if (controller != null && !(controller instanceof DefaultChecker)) {
            // The platform name selects the inner group; a name with no registered group leaves
            // sourceType null.
            Map<Integer, AdSourceType> sourceMap = sourceTypeMap.get(loader.getAdController().getPlatformName());
            if (sourceMap != null) {
                // Example: a loader whose platform maps to the first group and whose ad type is 8
                // gets SPLASH, while ad type 4 in that same group has no entry and ends as OTHER.
                sourceType = sourceMap.get(loader.getAdType());
            }
        }
        AdSourceType result;
        if (sourceType != null) {
            result = sourceType;
        } else {
            result = AdSourceType.OTHER;
        }
        // The elapsed time is printed only when it exceeds the fixed threshold in the comparison.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058451L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
