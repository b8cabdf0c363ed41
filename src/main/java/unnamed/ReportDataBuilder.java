/*
 * Builds a device-info JSON object from AppContextHolder's application context via
 * UrlBuilder.buildDeviceInfo.
 */
package unnamed;

import org.json.JSONObject;

public class ReportDataBuilder {

    public JSONObject build() {
        return UrlBuilder.buildDeviceInfo(AppContextHolder.getApplicationContext());
    }
}
