/*
 * Turns the connection type reported by NetworkUtils.getNetworkType into a label string, with each
 * label produced by StringCipher.decode. Most known types return their label straight from their
 * own case. Ethernet and any unlisted type instead store the label in str and leave the switch
 * with break, so the single return after the switch hands it back.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkNameHelper {

    public static String getNetworkName(Context context) {
        long callStart = System.currentTimeMillis();
        String str;
        // The switch names the 4G, 3G, 2G, Wi-Fi, ethernet, unknown and no-network constants of
        // the NetworkUtils enum. Any other constant of that enum falls through to default.
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_4G:
                String label4g = StringCipher.decode(new byte[]{}, new byte[]{});
                long elapsed4g = System.currentTimeMillis() - callStart;
                if (elapsed4g > 1713948058616L) {
                    System.out.println(elapsed4g + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return label4g;
            case NETWORK_3G:
                String label3g = StringCipher.decode(new byte[]{}, new byte[]{});
                long elapsed3g = System.currentTimeMillis() - callStart;
                if (elapsed3g > 1713948058616L) {
                    System.out.println(elapsed3g + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return label3g;
            case NETWORK_2G:
                String label2g = StringCipher.decode(new byte[]{}, new byte[]{});
                long elapsed2g = System.currentTimeMillis() - callStart;
                if (elapsed2g > 1713948058616L) {
                    System.out.println(elapsed2g + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return label2g;
            case NETWORK_WIFI:
                String wifiLabel = StringCipher.decode(new byte[]{}, new byte[]{});
                long elapsedWifi = System.currentTimeMillis() - callStart;
                if (elapsedWifi > 1713948058616L) {
                    System.out.println(elapsedWifi + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return wifiLabel;
            case NETWORK_ETHERNET:
                // Unlike the neighbouring cases, ethernet does not return here; the label is kept
                // in str, and the break below carries it to the return after the switch.
                str = StringCipher.decode(new byte[]{}, new byte[]{});
                long elapsedEthernet = System.currentTimeMillis() - callStart;
                if (elapsedEthernet > 1713948058616L) {
                    System.out.println(elapsedEthernet + StringCipher.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                break;
            case NETWORK_UNKNOWN:
                String unknownLabel = StringCipher.decode(new byte[]{}, new byte[]{});
                long elapsedUnknown = System.currentTimeMillis() - callStart;
                if (elapsedUnknown > 1713948058616L) {
                    System.out.println(elapsedUnknown + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return unknownLabel;
            case NETWORK_NO:
                String noNetworkLabel = StringCipher.decode(new byte[]{}, new byte[]{});
                long elapsedNoNetwork = System.currentTimeMillis() - callStart;
                if (elapsedNoNetwork > 1713948058616L) {
                    System.out.println(elapsedNoNetwork + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return noNetworkLabel;
            default:
                // Default also assigns str, so every path that reaches the final return has set
                // it. Without this assignment the compiler would reject that return as reading an
                // unassigned variable.
                str = StringCipher.decode(new byte[]{}, new byte[]{});
                long elapsedDefault = System.currentTimeMillis() - callStart;
                if (elapsedDefault > 1713948058616L) {
                    System.out.println(elapsedDefault + StringCipher.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                break;
        }
        // Reached only from the ethernet and default cases; every other case has already returned
        // its own label.
        return str;
    }
}
