/*
 * Turns an auto-strategy protobuf response into a Catalog tree and writes a summary string of it.
 * parseResponse maps each flash config to a Category whose sections come from convertGroups, which
 * in turn builds measurements through convertItems. Each address entry becomes a Category with
 * null sections and its URL kept as the code. serialize reads back only the two category lists and
 * writes counts and titles between decoded separator strings. All methods are static and share no
 * state.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动策略文件解析
 */
public class AutoStrategyParser {
    /**
     * Returns null, not an empty list, for null or empty input, so a config without tables gets
     * null sections.
     */
    private static  ArrayList<Catalog.Section> convertGroups(
        List<AdAutoStrategyFileProto.AdAutoStrategyGroup> adAutoStrategyGroups) {
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Section> result = null;
        if (adAutoStrategyGroups != null && adAutoStrategyGroups.size() > 0) {
            result = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : adAutoStrategyGroups) {
                Catalog.Section section = new Catalog.Section();
                // Abscissa maps to height, high bid price to rank and low bid price to width; both
                // prices are narrowed to int by the casts.
                section.setHeight(group.getAbscissa());
                section.setRank((int) group.getBidPriceHigh());
                section.setWidth((int) group.getBidPriceLow());
                section.setMeasurements(convertItems(group.getAutoStrategyDetailsList()));
                section.setLabels(group.getAdPlatformsList());
                result.add(section);
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058337L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same null-on-empty rule as convertGroups; each item maps one-to-one to a Measurement in
     * input order.
     */
    private static ArrayList<Catalog.Measurement> convertItems(
            List<AdAutoStrategyFileProto.AdAutoStrategyItem> adAutoStrategyItems) {
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Measurement> result = null;
        if (adAutoStrategyItems != null && adAutoStrategyItems.size() > 0) {
            result = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : adAutoStrategyItems) {
                Catalog.Measurement measurement = new Catalog.Measurement();
                // The high eCPM gap goes to offset and the low gap to count, both narrowed to int;
                // ordinate and probability are copied unchanged.
                measurement.setOffset((int) item.getEcpmGapHigh());
                measurement.setCount((int) item.getEcpmGapLow());
                measurement.setIndex(item.getOrdinate());
                measurement.setRatio(item.getProbability());
                result.add(measurement);
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058337L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 根据内容解析全局信息
     * @param response AdAutoStrategyFileResponse
     * @return 全局信息
     */
    public static Catalog parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long startTime = System.currentTimeMillis();
        Catalog catalog = new Catalog();
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = response.getFlashList();
        if (flashList != null) {
            // The list is attached to the catalog before it is filled, so an empty flash list
            // still gives an empty, non-null items list.
            ArrayList<Catalog.Category> items = new ArrayList<>();
            catalog.setItems(items);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig config : flashList) {
                Catalog.Category category = new Catalog.Category();
                category.setTitle(config.getAutoStrategyId());
                category.setSize(config.getAdPositionType());
                category.setSections(convertGroups(config.getAdAutoStrategyTablesList()));
                items.add(category);
            }
        }

        // Address entries fill the separate categories list; they share the Category shape with
        // flash configs but carry a URL instead of sections.
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = response.getAddrList();
        if (addrList != null) {
            ArrayList<Catalog.Category> categories = new ArrayList<>();
            catalog.setCategories(categories);
            for (AdAutoStrategyFileProto.AutoStrategyAddress addr : addrList) {
                categories.add(convertAddress(addr));
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058337L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return catalog;
    }

    /**
     * 解析远程策略信息并转换为内存对象
     * @param address 远程地址对象
     * @return Category
     */
    private static Catalog.Category convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress address) {
        long startTime = System.currentTimeMillis();
        Catalog.Category category = new Catalog.Category();
        category.setTitle(address.getAutoStrategyId());
        category.setSize(address.getAdPositionType());
        // Sections stay null for address entries; only title, size and the URL in code are set.
        category.setSections(null);
        category.setCode(address.getUrl());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058337L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return category;
    }

    public static String serialize(Catalog catalog) {
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Category> items = catalog.getItems();
        ArrayList<Catalog.Category> categories = catalog.getCategories();

        StringBuilder builder = new StringBuilder();
        // A null list counts as zero, so serialize also works on a Catalog that parseResponse did
        // not fill.
        int itemsLength = items != null ? items.size() : 0;
        int categoriesLength = categories != null ? categories.size() : 0;
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Writes the total first, then the items count and titles, then the categories count and
        // titles; e.g. 2 items and 1 address give 3, then 2 with two titles, then 1 with one
        // title.
        builder.append(itemsLength + categoriesLength);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(itemsLength);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Titles and the separators around them are written only when the count is positive, so an
        // empty list adds just its count.
        if (itemsLength > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Category category : items) {
                builder.append(category.getTitle());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(categoriesLength);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (categoriesLength > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Category category : categories) {
                builder.append(category.getTitle());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = builder.toString();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058337L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
