/*
 * Two static, stateless checks on the device's network. One scans the list of network interfaces
 * for two specific names. The other asks the ConnectivityManager for the active network. Each
 * returns false when it cannot get the information instead of passing the problem on. Both time
 * their own work and print the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class NetworkUtils2 {

    /**
     * Returns true if a network interface carries one of two given names.
     */
    public static boolean isVpnActive() {
        long t = System.currentTimeMillis();
        try {
            // Any Throwable raised while listing or reading interfaces goes to the catch below,
            // and the method then reports false.
            List<NetworkInterface> networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : networkInterfaces) {
                // Names are compared with case-sensitive equals, unlike the dispatchers'
                // ignore-case match. The first matching interface ends the scan with true.
                if (networkInterface.getName()
                        .equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || networkInterface.getName()
                        .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long consume = System.currentTimeMillis() - t;
                    if (consume > 1713948058773L) {
                        System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Throwable e) {
            // After the stack trace, control falls through to the timing check and returns false.
            e.printStackTrace();
        }
        long consume = System.currentTimeMillis() - t;
        if (consume > 1713948058773L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 检测是否联网
     *
     * @param context 应用上下文
     * @return true 可用
     */
    public static boolean isNetworkAvailable(Context context) {
        long t = System.currentTimeMillis();
        // A null context returns false before any system service is requested.
        if (context == null) {
            long consume = System.currentTimeMillis() - t;
            if (consume > 1713948058773L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The returned service is cast to ConnectivityManager; a null result is handled on the
        // next check.
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (mgr == null) {
            long consume = System.currentTimeMillis() - t;
            if (consume > 1713948058773L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getActiveNetworkInfo returns null when no network is active, and that case is reported
        // as unavailable.
        NetworkInfo info = mgr.getActiveNetworkInfo();
        if (info == null) {
            long consume = System.currentTimeMillis() - t;
            if (consume > 1713948058773L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // isAvailable reports whether connectivity is possible rather than established, so this
        // can be true while a connection is still being set up.
        boolean available = info.isAvailable();
        long consume = System.currentTimeMillis() - t;
        if (consume > 1713948058773L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }
}
