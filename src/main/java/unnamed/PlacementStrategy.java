/*
 * A placeholder controller whose only data is the id passed to its constructor, which it reports
 * as its platform name. Loading does nothing, and both canShow and isAvailable return false
 * whatever count is passed, so callers never get a showable ad from it.
 */
package unnamed;

import android.content.Context;

/**
 * Controller that only holds a platform name and never loads or shows.
 */
public class PlacementStrategy extends BaseAdController {
    /**
     * Set once by the constructor and returned unchanged by getPlatformName.
     */
    private String adUnitId;

    public PlacementStrategy(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void doLoad(Context context, AdConfig2 adConfig) {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        long cost46 = e - s;
        if (cost46 > 1713948058484L) System.out.println(cost46 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean canShow(int count) {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        long cost45 = e - s;
        if (cost45 > 1713948058484L) System.out.println(cost45 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public String getPlatformName() {
        long s = System.currentTimeMillis();
        String s1 = adUnitId;
        long e = System.currentTimeMillis();
        long cost44 = e - s;
        if (cost44 > 1713948058484L) System.out.println(cost44 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s1;
    }

    @Override
    public boolean isAvailable(int count) {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        long cost43 = e - s;
        if (cost43 > 1713948058484L) System.out.println(cost43 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }
}
