/*
 * Sends task reports and a device-info upload to a remote API as JSON requests. Each method first
 * builds its endpoint with getUrl, which joins the app token, this client's function name and a
 * per-call name through UrlBuilder.buildTimestampedString. reportTaskResult and reportTask post
 * their JSON body through requestBuilder with sendPlain, and they log the outcome in their own
 * listeners. uploadDeviceInfo instead builds a JsonApiRequest and forwards the caller's listeners.
 * Exceptions raised while the body is built or the request is sent are caught and printed, so a
 * failure there reaches no listener.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportClient extends BaseApiClient {
    /**
     * Only passes the context up. mContext, which uploadDeviceInfo reads, is inherited from
     * BaseApiClient.
     */
    public ReportClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        // The function name is a fixed string, the same on every call, and it fills the middle
        // argument of every URL that getUrl builds.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getUrl(String funName) {
        long start = System.currentTimeMillis();
        // The parameter is the per-call name, while getFunName supplies the name shared by the
        // whole client. The app token is fetched again on each call.
        String url = UrlBuilder.buildTimestampedString(UrlBuilder.getAppToken(), getFunName(), funName);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public void reportTaskResult(int taskId, String taskResultCode) {
        long start = System.currentTimeMillis();
        // The URL is built before the try block, so a failure in getUrl is not caught here and
        // propagates to the caller.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The body carries two fields: the task id as a number and the result code as a
            // string. JSONObject.put removes the key instead of storing null when the code is
            // null.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    taskId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    taskResultCode);
            // The builder chain sets the URL, the body and both listeners, and then sendPlain
            // fires the request. The listeners log the result and, in this method only, record it
            // with AdStatLogger.
            requestBuilder()
                    .setUrl(url)
                    .setParams(jsonObject)
                    .setSuccessListener(response -> {
                        long callbackStart = System.currentTimeMillis();
                        Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + taskResultCode
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Records the outcome for this task id and code. The last argument is true
                        // here and false in the error listener, and the third argument is false in
                        // both.
                        AdStatLogger.logCodedEvent(taskId, taskResultCode, false, true);
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1713948058549L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setErrorListener(error -> {
                        long callbackStart = System.currentTimeMillis();
                        Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        AdStatLogger.logCodedEvent(taskId, taskResultCode, false, false);
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1713948058549L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setMethod(1)
                    .build()
                    .sendPlain();
        } catch (Exception e) {
            // Catches failures from building the JSON or sending it. The report is then dropped,
            // and neither a listener nor a stat event runs.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a task id alone, with a single-field body and no AdStatLogger call, so only the
     * debug log shows the outcome.
     */
    public void reportTask(int taskId) {
        long start = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    taskId);
            requestBuilder()
                    .setUrl(url)
                    .setParams(jsonObject)
                    .setSuccessListener(response -> {
                        long callbackStart = System.currentTimeMillis();
                        Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1713948058549L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setErrorListener(error -> {
                        long callbackStart = System.currentTimeMillis();
                        Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1713948058549L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setMethod(1)
                    .build()
                    .sendPlain();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The caller's listeners receive the server reply or the error. They are not called if an
     * exception is thrown while the request is built.
     */
    public void uploadDeviceInfo(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject object = new JSONObject();
            // Model and OS release are each URL-encoded and left out of the body when empty.
            // TextUtils.isEmpty treats a null and an empty string the same way.
            String deviceInfo1 = Build.MODEL;
            String deviceInfo2 = Build.VERSION.RELEASE;

            if (!TextUtils.isEmpty(deviceInfo1)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        URLEncoder.encode(deviceInfo1));
            }

            if (!TextUtils.isEmpty(deviceInfo2)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        URLEncoder.encode(deviceInfo2));
            }

            // Install time is stored as a long. Version name, channel and network type are added
            // without a check, and JSONObject.put drops the key when a value is null.
            long installTime = AppUtils3.getInstallTime(mContext);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    installTime);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo3.getVersionName(mContext));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo.getAppChannel(mContext));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo.getNetworkType(mContext));

            // The SDK level is included only when StatusChecker does not report a restricted
            // version.
            if (!StatusGuard.StatusChecker.isRestrictedVersion()) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Build.VERSION.SDK_INT);
            }

            // The cached IP is sent only when isValidState is false and the cache holds a
            // non-empty value. It goes in as a one-element JSON array rather than as a plain
            // string.
            if (!StatusGuard.StatusChecker.isValidState()) {
                String ip = CacheLoader.getInstance().getIp();
                if (!TextUtils.isEmpty(ip)) {
                    JSONArray array = new JSONArray();
                    array.put(ip);
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            array);
                }
            }

            // Logs the full body before sending, including the device fields and any IP.
            Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString());
            // Unlike the report methods, this path uses JsonApiRequest with setPath and priority
            // 1. The cast assumes that build returns a JsonApiRequest.
            JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(mContext)
                    .setPath(url)
                    .setParams(object)
                    .setListener(successListener)
                    .setErrorListener(errorListener)
                    .setPriority(1)
                    .build();
            // send dispatches the request, and the response goes to the caller's listeners rather
            // than being logged here.
            request.send();
        } catch (Exception e) {
            // Failures while building or sending are only printed, so in that case the caller gets
            // no error callback.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
