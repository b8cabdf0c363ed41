/*
 * Converts a protobuf auto-strategy response into a Catalog and renders a Catalog as a one-line
 * summary. Each strategy becomes a Category, each of its tables becomes a Section, and each table
 * detail becomes a Measurement. parseResponse fills two lists on the same Catalog: items from the
 * first strategy list and categories from the v2 list, with each v2 entry built by parseStrategy.
 * serialize later reads those two lists back to build a tag, a count and the strategy titles. The
 * helpers return null rather than an empty list for null or empty input, so code that reads
 * sections or measurements must expect null.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 将自动化策略的pb数据解析为本地数据结构
 */
public class AutoStrategyParser2 {

    /**
     * Copies each table field by field onto a Section. The target names do not match the source:
     * abscissa goes to height, the high bid price to rank, the low bid price to width, and the ad
     * platforms to labels. Both bid prices are narrowed to int by a cast.
     */
    private static ArrayList<Catalog.Section> toTables(List<AdAutoStrategyProto.AdAutoStrategyTable> list) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<Catalog.Section> result;
        // A null list and an empty list both produce null rather than an empty list, so a Category
        // can end up with null sections.
        if (list != null && list.size() > 0) {
            result = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable table : list) {
                Catalog.Section section = new Catalog.Section();
                section.setHeight(table.getAbscissa());
                section.setRank((int) table.getBidPriceHigh());
                section.setWidth((int) table.getBidPriceLow());
                // Details are converted by toDetails, which also yields null for an empty detail
                // list.
                section.setMeasurements(toDetails(table.getAutoStrategyDetailsList()));
                section.setLabels(table.getAdPlatformsList());
                result.add(section);
            }
        } else {
            result = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058337L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies each detail onto a Measurement: the high eCPM gap goes to offset and the low gap to
     * count, both cast to int, while ordinate goes to index and probability to ratio unchanged.
     */
    private static ArrayList<Catalog.Measurement> toDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> list) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<Catalog.Measurement> result;
        if (list != null && list.size() > 0) {
            result = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail detail : list) {
                Catalog.Measurement measurement = new Catalog.Measurement();
                measurement.setOffset((int) detail.getEcpmGapHigh());
                measurement.setCount((int) detail.getEcpmGapLow());
                measurement.setIndex(detail.getOrdinate());
                measurement.setRatio(detail.getProbability());
                result.add(measurement);
            }
        } else {
            result = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058337L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Does not check response for null. Any strategy list that comes back null leaves the matching
     * Catalog list unset.
     */
    public static Catalog parseResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        Catalog catalog = new Catalog();
        List<AdAutoStrategyProto.AdAutoStrategy> list = response.getAutoStrategiesList();
        if (list != null) {
            ArrayList<Catalog.Category> result = new ArrayList<>();
            // The list is attached before it is filled, so the Catalog holds this same object
            // while entries are appended.
            catalog.setItems(result);
            for (AdAutoStrategyProto.AdAutoStrategy adAutoStrategy : list) {
                // Builds the Category the same way parseStrategy does; the two mappings must be
                // kept in step.
                Catalog.Category item = new Catalog.Category();
                item.setTitle(adAutoStrategy.getAutoStrategyId());
                item.setSize(adAutoStrategy.getAdPositionType());
                item.setSections(toTables(adAutoStrategy.getAdAutoStrategyTablesList()));
                result.add(item);
            }
        }

        List<AdAutoStrategyProto.AdAutoStrategy> list_v2 = response.getAutoV2StrategiesList();
        if (list_v2 != null) {
            ArrayList<Catalog.Category> result = new ArrayList<>();
            // v2 strategies go into categories, separate from items, so serialize can tell the two
            // sources apart.
            catalog.setCategories(result);
            for (AdAutoStrategyProto.AdAutoStrategy adAutoStrategy : list_v2) {
                result.add(parseStrategy(adAutoStrategy));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058337L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return catalog;
    }

    /**
     * Public so that a single strategy can be converted outside a full response. Title comes from
     * the strategy id, size from the ad position type, and sections from toTables, which may be
     * null.
     */
    public static Catalog.Category parseStrategy(AdAutoStrategyProto.AdAutoStrategy adAutoStrategy) {
        long currentTimeMillis = System.currentTimeMillis();
        Catalog.Category item = new Catalog.Category();
        item.setTitle(adAutoStrategy.getAutoStrategyId());
        item.setSize(adAutoStrategy.getAdPositionType());
        item.setSections(toTables(adAutoStrategy.getAdAutoStrategyTablesList()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058337L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    /**
     * Builds tag, separator, total count, separator, and then, only when the count is positive, an
     * opening piece, each listed title followed by a separator, and a closing piece. All fixed
     * text comes from StringDecoder.
     */
    public static String serialize(Catalog catalog) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<Catalog.Category> items = catalog.getItems();
        ArrayList<Catalog.Category> categories = catalog.getCategories();
        StringBuilder builder = new StringBuilder();
        List<Catalog.Category> data = new ArrayList<>();
        // Treats a null items list as zero entries, so a Catalog whose lists were never set still
        // serializes. A null catalog itself throws.
        int itemSize = items != null ? items.size() : 0;
        String tag;
        if (itemSize > 0) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            data.addAll(items);
        } else {
            tag = "";
        }
        // size counts both lists even when only one of them is copied into data. For example, 2
        // items and 3 categories give a size of 5; if the first branch leaves tag non-empty, only
        // the 2 item titles are appended.
        int size = itemSize + (categories != null ? categories.size() : 0);
        // 没有旧版策略时才列出v2策略
        if (TextUtils.isEmpty(tag)) {
            // When the first branch left tag empty, it is replaced here and the v2 categories
            // become the listed titles.
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (categories != null) {
                data.addAll(categories);
            }
        }
        builder.append(tag);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(size);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (size > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Category category : data) {
                builder.append(category.getTitle());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058337L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
