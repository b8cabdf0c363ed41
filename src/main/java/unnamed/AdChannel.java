/*
 * Named container of ad loaders with a size cap, for adding and removing loaders.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdChannel {
    String getChannelName();

    void removeLoader(AdLoader loader, boolean exceptionRemoval);

    void setMaxSize(int maxSize);

    int safeSize();

    boolean addLoader(AdLoader loader);
}
