/*
 * Makes sure each AbTestResult is sent only once, keyed by owner followed by testName. A
 * persistent MMKV store marks keys whose send succeeded, and the in-memory pendingKeys list blocks
 * a second send while one is still in flight. request() checks both, marks the key pending and
 * hands it to RequestSender2. The success callback persists the key and clears pending, while the
 * error and exception paths only clear pending, so the key can be sent again later.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class RequestDeduper {

    /**
     * Volatile so that the double-checked lazy initialization in getInstance() publishes a fully
     * constructed instance to other threads.
     */
    private static volatile RequestDeduper instance;

    private static final  String STORE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Thread-safe list, because keys are added in request() and removed from callbacks that may
     * run on other threads.
     */
    private final List<String> pendingKeys = new CopyOnWriteArrayList<>();

    private RequestDeduper() {

    }

    private void onSuccess(String key, AbTestResult result, JSONObject data) {
        MMKV store = MmkvManager.getInstance().getMmkv(STORE_ID);
        if (store != null) {
            // Only success writes the flag, and once it is stored request() returns early for this
            // key even after the app restarts.
            store.encode(key, true);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMsga = StringDecoder.decode(new byte[]{}, new byte[]{}) + result.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        pendingKeys.remove(key);
    }

    private void onError(AbTestResult result, String key, VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + result.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        pendingKeys.remove(key);
    }

    public static RequestDeduper getInstance() {
        if (instance == null) {
            synchronized (RequestDeduper.class) {
                // Second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new RequestDeduper();
                }
            }
        }
        return instance;
    }

    public void request(AbTestResult result) {
        // No separator is used, so owner "ab" with test "c" and owner "a" with test "bc" both give
        // the key "abc" and are treated as the same request.
        String key = result.owner + result.testName;
        try {
            MMKV store = MmkvManager.getInstance().getMmkv(STORE_ID);
            // An absent key reads as false, so a request that never succeeded passes on to the
            // pending check.
            if (store != null && store.decodeBool(key)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + result.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            if (pendingKeys.contains(key)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMsgb = StringDecoder.decode(new byte[]{}, new byte[]{}) + result.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            pendingKeys.add(key);

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMsgc = StringDecoder.decode(new byte[]{}, new byte[]{}) + result.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});

            RequestSender2.getInstance().postJsonRequest(
                    result,
                    data -> onSuccess(key, result, data),
                    error -> onError(result, key, error)
            );
        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String exceptionMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + result.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            // Clearing the key here keeps a failed attempt from leaving it pending forever, which
            // would block every later call.
            pendingKeys.remove(key);
        }
    }
}
