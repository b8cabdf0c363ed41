/*
 * Sends four kinds of requests through the request builder inherited from BaseApiClient. Each
 * request method gets its endpoint from getNewUrl, which passes UrlBuilder's region code, the
 * getFunName value and one of the path constants to UrlBuilder.buildTimestampedString. It then
 * attaches a body (none, one JSON object or a JSON array) and the caller's listeners, and calls
 * sendPlain. The methods return nothing, so results reach the caller only through those listeners.
 * Every method also times itself with System.currentTimeMillis and prints the elapsed milliseconds
 * when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequestClient extends BaseApiClient {

    /**
     * Each path constant is used by exactly one request method: registerPath by submitInfo,
     * infoPath by getInfo, listPath by fetchList and batchPath by postBatch.
     */
    private static final String registerPath = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});

    private static final String infoPath = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});

    private static final String listPath = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});

    private static final String batchPath = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});


    public ApiRequestClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});

        long endTime = System.currentTimeMillis();
        // Elapsed time is the end minus the start reading, and it is printed only when it is above
        // this constant. The same check closes every method in the class.
        if (endTime - startTime > 1713948058622L) {
            System.out.println((endTime - startTime) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getNewUrl(String key) {
        long startTime = System.currentTimeMillis();
        String result = UrlBuilder.buildTimestampedString(UrlBuilder.getRegionCode(), getFunName(), key);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058622L) {
            System.out.println((endTime - startTime) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public void getInfo(Callbacks.SuccessListener<JSONObject> cbSuc, Callbacks.ErrorListener cbErr) {
        long startTime = System.currentTimeMillis();
        // Passing null to setParams sends the request with no body. fetchList follows the same
        // pattern.
        requestBuilder().setUrl(getNewUrl(infoPath)).setParams(null).setSuccessListener(cbSuc).setErrorListener(cbErr).build().sendPlain();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058622L) {
            System.out.println((endTime - startTime) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Turns each map entry into its own two-field JSON object, in the map's iteration order, and
     * sends them all as one array. For example, {a=1, b=2} becomes two objects, and an empty map
     * sends an empty array.
     */
    public void postBatch(Map<String, String> items, Callbacks.SuccessListener<JSONObject> cbSuc, Callbacks.ErrorListener cbErr) {
        long startTime = System.currentTimeMillis();
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, String> entry : items.entrySet()) {
            JSONObject object = new JSONObject();
            try {
                object.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), entry.getKey());
                object.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(object);
        }
        // setArrayParams is used instead of setParams because the body here is an array and not a
        // single object.
        requestBuilder().setUrl(getNewUrl(batchPath)).setArrayParams(jsonArray).setSuccessListener(cbSuc).setErrorListener(cbErr).build().sendPlain();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058622L) {
            System.out.println((endTime - startTime) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    public void fetchList(Callbacks.SuccessListener<JSONObject> cbSuc, Callbacks.ErrorListener cbErr) {
        long startTime = System.currentTimeMillis();
        requestBuilder().setUrl(getNewUrl(listPath)).setParams(null).setSuccessListener(cbSuc).setErrorListener(cbErr).build().sendPlain();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058622L) {
            System.out.println((endTime - startTime) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The four ids go into one JSON object. With org.json, putting a null value removes that key,
     * so a null id is left out of the body instead of being sent as null.
     */
    public void submitInfo(String adtraceId, String appId, String workId, String userId, Callbacks.SuccessListener<JSONObject> cbSuc, Callbacks.ErrorListener cbErr) {
        long startTime = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        try {
            body.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), adtraceId);
            body.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), appId);
            body.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), workId);
            body.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBuilder().setUrl(getNewUrl(registerPath)).setParams(body).setSuccessListener(cbSuc).setErrorListener(cbErr).build().sendPlain();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058622L) {
            System.out.println((endTime - startTime) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
