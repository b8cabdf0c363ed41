/*
 * Holder for three AdLoader references, all starting null, with no logic.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderPair {
    public AdLoader head;
    public AdLoader pending;
    public AdLoader selected;
}
