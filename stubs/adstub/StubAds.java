// Shared plumbing of the ad SDK stand-ins (not served): main-thread callbacks, the eCPM they bid, the fill switch.
package adstub;

import android.os.Handler;
import android.os.Looper;

public final class StubAds {

    /** System property: the eCPM (in cents) every stand-in ad bids; default 1000. */
    public static final String ECPM = "ad.stub.ecpm";
    /** System property: "false" makes every load answer no fill. */
    public static final String FILL = "ad.stub.fill";

    private static Handler handler;

    private StubAds() {
    }

    public static synchronized Handler main() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static void post(Runnable r) {
        main().post(r);
    }

    public static int ecpm() {
        try {
            return Integer.parseInt(System.getProperty(ECPM, "1000").trim());
        } catch (NumberFormatException e) {
            return 1000;
        }
    }

    public static boolean fills() {
        return !"false".equalsIgnoreCase(System.getProperty(FILL, "true"));
    }

    public static final int NO_FILL_CODE = 20001;
    public static final String NO_FILL_MSG = "no fill (stand-in)";
}
