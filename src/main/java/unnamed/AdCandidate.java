/*
 * Mutable record of an ad candidate's config item, loader, region, measurement, priority and rank,
 * with an atomic started flag.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdCandidate {
    public PositionConfigBean.PositionConfigItem configItem;
    public AdLoader loader;
    public RecordLookup.Region region;
    public Catalog.Measurement measurement;
    public int priority;
    public int rank;
    public final AtomicBoolean started = new AtomicBoolean(false);
}
