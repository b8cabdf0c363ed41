/*
 * Callback contract for widget analytics: one method for each lifecycle stage (start, resume,
 * pause, stop), for each display or interaction event (page view, show, click, close, purchase)
 * and for errors, each receiving the widget's data map.
 */
package unnamed;

import java.util.Map;

@SuppressWarnings("unused")
public interface AnalyticsCallback {

    void onPageView(Map<String, Object> widgetData);

    void onError(int errorCode, String errorMessage, Map<String, Object> widgetData);

    void onStart(Map<String, Object> widgetData);

    void onStop(Map<String, Object> widgetData);

    void onResume(Map<String, Object> widgetData);

    void onPause(Map<String, Object> widgetData);

    void onShow(Map<String, Object> widgetData);

    void onClick(Map<String, Object> widgetData);

    void onClose(Map<String, Object> widgetData);

    void onPurchase(Map<String, Object> widgetData);
}
