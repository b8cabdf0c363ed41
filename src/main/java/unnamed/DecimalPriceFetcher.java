/*
 * Turns an AdLoader's eCPM into a text price for an AdCallback2.DecimalCallback. load checks the
 * loader and, only for ad types 6 and 4, hands the loader's eCPM to the shared EcpmTracker2. The
 * tracker's callback logs the loader id and the resulting decimal, then passes decimal.toString()
 * to the caller's callback. run does no work beyond a timing check, and getKey returns the fixed
 * key 7. Every method measures its wall-clock elapsed time and prints only when that exceeds a
 * large constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DecimalPriceFetcher implements AdCallback2 {

    /**
     * Tag used by both Logger4.debug calls inside the eCPM callback.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    @Override
    public void run(AdCallback2.DecimalCallback decimalCallback) {
        long time_getDecodedString = System.currentTimeMillis();
        long time_getDecodedString2 = System.currentTimeMillis();
        long time0 = time_getDecodedString2 - time_getDecodedString;
        if (time0 > 1713948058514L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(AdLoader adLoader, AdCallback2.DecimalCallback decimalCallback) {
        long time_getDecodedString = System.currentTimeMillis();
        // A null loader returns before anything is scheduled, so decimalCallback is never called
        // in that case.
        if (adLoader == null) {
            long time_getDecodedString2 = System.currentTimeMillis();
            long time0 = time_getDecodedString2 - time_getDecodedString;
            if (time0 > 1713948058514L) {
                System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int sourceType = adLoader.getAdType();
        // Only ad types 6 and 4 go through the tracker; for any other type the method finishes
        // without ever calling decimalCallback.
        if (sourceType == 6 || sourceType == 4) {
            // The lambda runs whenever EcpmTracker2 delivers the value, which may be after load
            // has returned; it captures adLoader and decimalCallback, so both must stay usable
            // until then.
            EcpmTracker2.getInstance().dispatchEcpm(adLoader.getEcpm(), decimal -> {
                long time_getDecodedString3 = System.currentTimeMillis();
                String id = adLoader.getLoaderId();
                Logger4.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
                Logger4.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal.toString());
                // Callers receive the price as the decimal's toString() text, not as a number.
                decimalCallback.onResult(decimal.toString());
                long time_getDecodedString4 = System.currentTimeMillis();
                long time1 = time_getDecodedString4 - time_getDecodedString3;
                if (time1 > 1713948058514L) {
                    System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        // time2 is measured from method entry, so it covers the dispatchEcpm call but not any
        // later run of the callback.
        long time_getDecodedString6 = System.currentTimeMillis();
        long time2 = time_getDecodedString6 - time_getDecodedString;
        if (time2 > 1713948058514L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getKey() {
        long time_getDecodedString = System.currentTimeMillis();
        long time_getDecodedString2 = System.currentTimeMillis();
        long time0 = time_getDecodedString2 - time_getDecodedString;
        if (time0 > 1713948058514L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns the constant 7, independent of any state.
        return 7;
    }
}
