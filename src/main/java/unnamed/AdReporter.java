/*
 * Writes the key, the type as decimal text and the loader id into the caller's info, overwriting
 * older values, then sends it through EventReporter2.
 */
package unnamed;

public final class AdReporter {

    private AdReporter() {
    }

    public static void sendFailureReport(AdInfo2 info, String key, int type, String loaderId) {
        info.setKey(key);
        info.setType(String.valueOf(type));
        info.setId(loaderId);
        EventReporter2.sendDeviceReport(info);
    }
}
