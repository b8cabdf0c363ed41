/*
 * Works out the device's current IP address as text using the app's ConnectivityManager. On a
 * mobile connection it walks the network interfaces for the first non-loopback IPv4 address. On
 * WiFi it takes the integer address from WifiManager and turns it into dotted text with
 * intToIpString, printing the low byte first. Any other connection type, or no connection at all,
 * gives null.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 网络地址工具类
 * 提供获取设备IP地址的相关方法
 */
public class NetworkAddressUtils {
 
    /**
     * 获取移动网络下设备的IP地址
     * @return IP地址字符串，如果无法获取则返回null
     */
    public static String getMobileIpAddress() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppHelper.getApplication()
                .getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        
        // Returns null unless the active network is connected and of mobile type, so WiFi callers
        // have to use getIpAddress2.
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            Enumeration<NetworkInterface> networkInterfaces = null;
            try {
                networkInterfaces = NetworkInterface.getNetworkInterfaces();
                // Interfaces and their addresses are scanned in enumeration order, and the first
                // non-loopback IPv4 address found is returned, whatever interface it belongs to.
                while (networkInterfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = networkInterfaces.nextElement();
                    Enumeration<InetAddress> inetAddresses =  networkInterface.getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress inetAddress = inetAddresses.nextElement();
                        if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            } catch (SocketException e) {
                // A failed interface listing is logged and the method falls through to null.
                e.printStackTrace();
            }
        }
        
        return null;
    }
    
    /**
     * 整数转IP地址字符串
     * @param integer IP地址的整数形式
     * @return IP地址字符串形式
     */
    public static String intToIpString(int integer) {
        // The low byte comes first: 0x0100A8C0 prints 192, then 168, 0 and 1, joined by the
        // decoded separator. Each shift is masked with 0xFF, so the sign bits from the arithmetic
        // shift of a negative value are dropped; in the last term >> binds tighter than &, so it
        // is masked the same way.
        return (integer & 0xFF) + StringDecoder.decode(new byte[]{},new byte[]{}) +
                ((integer >> 8) & 0xFF) + StringDecoder.decode(new byte[]{},new byte[]{}) +
                ((integer >> 16) & 0xFF) + StringDecoder.decode(new byte[]{},new byte[]{}) +
                (integer >> 24 & 0xFF);
    }
 
     /**
     * 获取当前设备的IP地址（移动网络或WiFi）
     * @return IP地址字符串，如果无法获取则返回null
     */
    public static String getIpAddress2() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppHelper.getApplication()
                .getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        
        // A missing or disconnected network returns null without checking the type.
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return getMobileIpAddress();
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) AppHelper.getApplication()
                        .getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // The WiFi address is formatted directly, without the interface scan used on
                // mobile.
                return intToIpString(wifiInfo.getIpAddress()); 
            }
        }
        
        return null;
    }
}
