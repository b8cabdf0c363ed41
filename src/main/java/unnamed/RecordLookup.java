/*
 * Turns a network id and source id into a Region using the cached SDK config, then finds which
 * measurement a price falls in. lookup takes the category whose size and title match, then its
 * first section whose labels contain the key or else its first section, and copies that section's
 * height into offset.
 */
package unnamed;

import java.util.List;

public class RecordLookup {

    public static class Region {
        public String group;
        public String label;
        public double lowerBound;
        public double upperBound;
        public int offset;
        public Catalog.Section section;

        /**
         * For example, group a, label b, bounds 1.0 and 2.5 and offset 3 give "a,b,1.0,2.5,3";
         * section is left out.
         */
        public String describe() {
            return group + "," + label + "," + lowerBound + "," + upperBound + "," + offset;
        }

        public static Region create(String label, double lowerBound, double upperBound, String group) {
            Region region = new Region();
            region.label = label;
            region.lowerBound = lowerBound;
            region.upperBound = upperBound;
            region.group = group;
            return region;
        }
    }

    /**
     * A null sourceId, missing config or missing items never match; when several categories match,
     * the first in list order wins.
     */
    private static Catalog.Category findCategory(int networkId, String sourceId) {
        Catalog catalog = AdConfigCache.getSdkConfig();
        if (catalog == null || catalog.getItems() == null) {
            return null;
        }
        for (Catalog.Category category : catalog.getItems()) {
            if (category.getSize() == networkId && sourceId != null && sourceId.equals(category.getTitle())) {
                return category;
            }
        }
        return null;
    }

    public static boolean exists(int networkId, String sourceId, int priority) {
        return findCategory(networkId, sourceId) != null;
    }

    /**
     * A Region is always returned: with no match it has the key as group and label, zero bounds
     * and offset, and a null section.
     */
    public static Region lookup(int networkId, String sourceId, int priority, double weight, String key) {
        Region region = new Region();
        region.group = key;
        region.label = key;
        Catalog.Category category = findCategory(networkId, sourceId);
        List<Catalog.Section> sections = category == null ? null : category.getSections();
        if (sections != null) {
            for (Catalog.Section section : sections) {
                if (section.getLabels() != null && section.getLabels().contains(key)) {
                    region.section = section;
                    break;
                }
            }
            if (region.section == null && !sections.isEmpty()) {
                region.section = sections.get(0);
            }
        }
        if (region.section != null) {
            region.offset = region.section.getHeight();
        }
        return region;
    }

    public static Catalog.Measurement findSegmentAt(double price, Region region) {
        if (region == null || region.section == null || region.section.getMeasurements() == null) {
            return null;
        }
        // Ranges include count and exclude offset. A lowerBound of 10 and a price of 12.5 give a
        // gap of 2.5, which a measurement with count 2 and offset 3 holds but one with count 0 and
        // offset 2.5 does not.
        double gap = price - region.lowerBound;
        for (Catalog.Measurement measurement : region.section.getMeasurements()) {
            if (gap >= measurement.getCount() && gap < measurement.getOffset()) {
                return measurement;
            }
        }
        return null;
    }
}
