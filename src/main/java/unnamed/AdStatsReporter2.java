/*
 * Builds JSON reports for an ad service and sends them to a path made from getFunName through
 * getUrl. uploadDeviceInfo collects install time, user agents, optional location, several device
 * flags and a selected URL. It then asks CacheLoader to fill a shared URL set and BlackBoxManager
 * for a token. The token callback calls sendReport, which adds the token and the set, sends the
 * request, and then calls saveLastReportTime. saveLastReportTime compares the install time with
 * lastReportTime, stores it in prefs and tracks an analytics event only when it changed.
 * reportEvent sends a small event body with no listeners and tracks its own analytics event.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据上报
 */
public class AdStatsReporter2 extends BaseApiClient {

    /**
     * Built from the application object rather than the constructor context, so this store does
     * not hold on to the caller's context.
     */
    private PreferenceStore prefs = new PreferenceStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Read once, when the instance is created; after that saveLastReportTime keeps it in step with
     * what it writes, so repeat calls compare against memory and do not reread prefs.
     */
    private long lastReportTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
    public AdStatsReporter2(Context context) {
        super(context);
    }

    /**
     * Changes the caller's json in place. A failure while adding the token or the URL array is
     * only printed, and the request is still sent with whatever fields were already added.
     */
    private void sendReport(JSONObject json, Set set, String url, Callbacks.SuccessListener successListener, Callbacks.ErrorListener errorListener, long installDate, String blackBox) {
        long start = System.currentTimeMillis();
        try {
            // A null or empty token is left out entirely rather than sent as an empty value.
            if (!TextUtils.isEmpty(blackBox)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), blackBox);
            }
            JSONArray ubid = new JSONArray();
            int i = 0;
            // HashSet order is unspecified, so the array order can differ between runs. The index
            // grows by one for each element, so the array has no gaps. A non-String element throws
            // here, is caught below, and the array is then never attached.
            for (Object obj : set) {
                ubid.put(i, (String) obj);
                i++;
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ubid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AppBootstrap.isDebugMode()) {
            Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
        }

        BaseRequest5 jsonApiRequest = JsonApiRequest.newBuilder(mContext)
                .setPath(url)
                .setParams(json)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setPriority(1)
                .build();
        jsonApiRequest.send();
        // Runs as soon as send returns, not in the success listener, so the stored install time
        // changes whether or not the server accepts the report.
        saveLastReportTime(installDate);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058548L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Acts only on a new value. If the stored value is 0 and installDate is 5000, it stores 5000
     * and tracks one event. A second call with 5000 does nothing beyond the timing check.
     */
    private void saveLastReportTime(long installDate) {
        long start = System.currentTimeMillis();
        if (installDate != lastReportTime) {
            lastReportTime = installDate;
            prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), installDate);
            // 数据分析
            JSONObject params = new JSONObject();
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppVersionName());
                // lastReportTime was just set to installDate, so the event carries the formatted
                // install time, with null as the second argument.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateFormatUtil.formatMillis(lastReportTime, null));
                EventReporter5.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058548L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 接口服务名
     * @return serviceName
     */
    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058548L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getUrl(String url) {
        long start = System.currentTimeMillis();
        // The path passed in is combined with the channel id and this client's function name. Both
        // public senders go through here, each with its own path.
        String fun = UrlBuilder.buildTimestampedString(UrlBuilder.getChannelId(), getFunName(), url);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058548L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fun;
    }

    public void uploadDeviceInfo(Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        long start = System.currentTimeMillis();

        // Computed before the try block and captured by the token callback for later use in
        // sendReport.
        String urlMd5 = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            JSONObject data = new JSONObject();
            // Stored in the body and also passed on to sendReport, which hands it to
            // saveLastReportTime.
            long iDate = DeviceInfo3.getFirstInstallTime(mContext);

            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), iDate);
            String uaWeb = DeviceInfo3.getWebUserAgent();
            String ua = DeviceInfo3.getSystemUserAgent();

            // Both agent strings are URL-encoded with the one-argument URLEncoder.encode, which
            // uses the platform default charset. Empty or null agents are skipped.
            if (!TextUtils.isEmpty(uaWeb)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(uaWeb));
            }
            if (!TextUtils.isEmpty(ua)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(ua));
            }

            // Location is added only when the config allows it and a reading exists. The two
            // fields take the first two array entries.
            if (AppBootstrap.getConfig().isLocationAllowed()) {
                double[] ll = DeviceInfo3.getLocation(mContext);
                if (ll != null) {
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ll[0]);
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ll[1]);
                }
            }

            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.isSecureSettingEnabled(mContext));
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.isOtherSecureSettingEnabled(mContext));
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.isVpnActive());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.isSimCardReady());

            String selectedUrl = CacheLoader.getInstance().getSelectedUrl();
            if (!TextUtils.isEmpty(selectedUrl)) {
                // The single selected URL is sent as a one-element array.
                JSONArray plum = new JSONArray();
                plum.put(selectedUrl);
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), plum);
            }

            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

            // Shared with both callbacks. It is filled only when the CacheLoader callback runs,
            // and sendReport serializes whatever it holds when the token callback fires.
            Set<String> ubid = new HashSet<>();

            CacheLoader.getInstance().load(mContext, result -> {
                long resultStart = System.currentTimeMillis();
                ubid.addAll(CacheLoader.getInstance().getFilteredUrls());
                long resultCost = System.currentTimeMillis() - resultStart;
                if (resultCost > 1713948058548L) {
                    System.out.println(resultCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });

            // The success and error listeners are reached only through this callback. Neither is
            // called if an exception is thrown before this point.
            BlackBoxManager.requestBlackBox(new BlackBoxManager.ResultCallback(){

                @Override
                public void onResult(String blackBox) {

                    sendReport(data, ubid, urlMd5, success, error, iDate, blackBox);
                }
            });
        } catch (Exception e) {
            // Any failure while building the body ends the upload here. No request is sent and no
            // listener is told.
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058548L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 上报事件
     */
    public void reportEvent(String event) {
        long start = System.currentTimeMillis();
        // Uses a different path from uploadDeviceInfo, but the same getUrl scheme.
        String urlMd5 = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + event);

            // No listeners are set, so the result of this request is never seen by the caller.
            JsonApiRequest jsonApiRequest = JsonApiRequest.newBuilder(mContext)
                    .setPath(urlMd5)
                    .setParams(jsonBody)
                    .setPriority(1)
                    .build();
            jsonApiRequest.send();

            // 数据分析
            JSONObject params = new JSONObject();
            // The analytics event is tracked right after send, whatever the request's outcome. Its
            // own JSONException is handled here, so the outer catch covers only the request body.
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppVersionName());
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
                EventReporter5.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058548L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
