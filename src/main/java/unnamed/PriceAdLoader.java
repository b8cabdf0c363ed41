/*
 * Reports an ad's eCPM as a string through a DecimalCallback, behind the AdCallback2 interface.
 * load acts only on a non-null AdLoader whose getAdType returns 5: it passes the ad's eCPM to the
 * EcpmTracker2 singleton. When that calls back with a decimal, load logs the ad name and value and
 * forwards decimal.toString(). For any other input, and in run, the callback is never invoked.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PriceAdLoader implements AdCallback2 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public int getKey() {
        long s=System.currentTimeMillis();
        long e=System.currentTimeMillis();
        if(e-s>1713948058514L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 6;
    }

    @Override
    public void load(AdLoader ad, DecimalCallback callback) {
        long s=System.currentTimeMillis();
        if (ad == null) {
            long e=System.currentTimeMillis();
            if(e-s>1713948058514L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (ad.getAdType() == 5) {
            // Copied into an effectively final local so the lambda can include the ad name in its
            // log line.
            final String str = ad.getAdName();
            EcpmTracker2.getInstance().dispatchEcpm(ad.getEcpm(), decimal -> {
                long ss=System.currentTimeMillis();
                Logger5.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                Logger5.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal.toString());
                callback.onResult(decimal.toString());
                long ee=System.currentTimeMillis();
                if(ee-ss>1713948058514L)System.out.println(ee-ss+StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        }
        long e=System.currentTimeMillis();
        if(e-s>1713948058514L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void run(DecimalCallback callback) {
        long s=System.currentTimeMillis();
        long e=System.currentTimeMillis();
        if(e-s>1713948058514L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
