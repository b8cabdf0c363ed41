/*
 * Checks two orderings: ItemComparator treats ads of equal price as equal, and sorting AdIdEcpm
 * entries brings entries of one platform together.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Ads and saved eCPM entries ordered by price: ItemComparator for cached ads, EcpmResponse's entries by platform and code id. */
public class AdEcpmOrderTest {

    private static AdTypeInfo ad(double price) {
        AdConfig config = new AdConfig();
        config.setPrice(price);
        // Only the price differs between ads built here; the type and the trailing 0 are the same
        // for each.
        return new AdTypeInfo(config, AdTypeInfo.TYPE_ZERO, 0);
    }

    private static EcpmResponse.AdIdEcpm entry(String platform, String codeId) {
        EcpmResponse.AdIdEcpm entry = new EcpmResponse.AdIdEcpm();
        entry.adPlatform = platform;
        entry.codeId = codeId;
        return entry;
    }

    @Test
    public void twoAdsWithTheSameEcpmCompareAsEqual() {
        assertEquals(0, new ItemComparator().compare(ad(2.5), ad(2.5)));
    }

    @Test
    public void sortingEntriesGroupsThoseOfTheSamePlatform() {
        EcpmResponse.AdIdEcpm csjFirst = entry("csj", "1");
        EcpmResponse.AdIdEcpm gdt = entry("gdt", "1");
        EcpmResponse.AdIdEcpm csjSecond = entry("csj", "1");
        List<EcpmResponse.AdIdEcpm> entries = new ArrayList<>(Arrays.asList(csjFirst, gdt, csjSecond));

        // Collections.sort is stable, so the two equal entries keep their order, the first before
        // the second, with the other platform after them.
        Collections.sort(entries);

        assertEquals(Arrays.asList(csjFirst, csjSecond, gdt), entries);
    }
}
