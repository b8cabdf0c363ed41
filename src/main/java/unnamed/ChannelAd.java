/*
 * Names a cache of AdLoader objects after the channel string given at construction, and otherwise
 * defers to AbstractLoaderCache. Each override calls the parent method and measures the wall-clock
 * time around it with System.currentTimeMillis. It prints that time, followed by a string from
 * li1ilIl.li1llI1ll, only when the time exceeds a fixed large threshold. The parent's result is
 * returned unchanged.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChannelAd extends AbstractLoaderCache {

    /**
     * Set once in the constructor; a null name is accepted and getChannelName returns it as is.
     */
    private final String channelName;

    public ChannelAd(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public String getChannelName() {
        long startTime = System.currentTimeMillis();
        String channelName = this.channelName;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948058482L){
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return channelName;
    }

    /**
     * The selected flag is passed through untouched, so any rule about removal is the parent's.
     */
    @Override
    public void removeLoader(AdLoader adLoader, boolean selected) {
        long startTime = System.currentTimeMillis();
        super.removeLoader(adLoader, selected);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948058482L){
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setMaxSize(int maxSize) {
        long startTime = System.currentTimeMillis();
        super.setMaxSize(maxSize);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948058482L){
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int safeSize() {
        long startTime = System.currentTimeMillis();
        int safeSize = super.safeSize();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948058482L){
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return safeSize;
    }

    /**
     * Returns the parent's boolean, so a refused add still reaches the caller rather than being
     * lost in the timing wrapper.
     */
    @Override
    public boolean addLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        boolean result = super.addLoader(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948058482L){
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
