/*
 * Lazily created process-wide singleton that forwards JSON bodies to a single RequestSender.
 * requestJson, sendJson and sendRequest each pass the payload to a different RequestSender method
 * (postPayload, postJson, postEvent). Missing listeners are replaced with do-nothing ones, so the
 * sender always gets non-null callbacks. Callers obtain the object only through getInstance, and
 * every method prints its elapsed time when it exceeds a fixed constant.
 */
package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class NetworkManager {
    /**
     * volatile lets the unsynchronized first null check in getInstance see a fully constructed
     * object published by another thread.
     */
    private static volatile NetworkManager instance;
    /**
     * Built during the first getInstance call, so AppBootstrap.getApplication() must already
     * return the application by then.
     */
    private RequestSender requestManager = new RequestSender(AppBootstrap.getApplication());

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        // The outer check skips locking once the instance exists; the inner check under the lock
        // stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (NetworkManager.class) {
                try {
                    if (instance == null) {
                        instance = new NetworkManager();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713948058612L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        // Reading the volatile field once into a local makes the returned value the same one that
        // was checked.
        NetworkManager networkManager = instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058612L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return networkManager;
    }

    public void requestJson(JSONObject json, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null success listener becomes a lambda that only times itself, so the response is
        // discarded rather than causing a null dereference in the sender.
        if (successListener == null) {
            successListener = response -> {
                long currentTimeMillis2 = System.currentTimeMillis();
                long elapsed2 = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed2 > 1713948058612L) {
                    System.out.println(elapsed2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        // A null error listener is handled the same way, so failures are silently dropped.
        if (errorListener == null) {
            errorListener = volleyError -> {
                long currentTimeMillis2 = System.currentTimeMillis();
                long elapsed2 = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed2 > 1713948058612L) {
                    System.out.println(elapsed2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        // Hands off to postPayload; any request outcome arrives later through the listeners, not
        // through this method.
        this.requestManager.postPayload(json, successListener, errorListener);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058612L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The caller supplies no listeners here, so the response and any error are consumed by the
     * anonymous handlers below and never reach the caller; str is passed through to postEvent as
     * given.
     */
    public void sendRequest(String str, JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        this.requestManager.postEvent(str, json, new Callbacks.SuccessListener() {
            public void handleResponse(JSONObject response) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948058612L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object o) {
                long currentTimeMillis = System.currentTimeMillis();
                // The response is cast to JSONObject, so any other response type throws
                // ClassCastException inside the callback.
                handleResponse((JSONObject) o);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948058612L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError volleyError) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948058612L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058612L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same null-listener substitution as requestJson, but the payload goes to postJson instead of
     * postPayload.
     */
    public void sendJson(JSONObject json, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        if (successListener == null) {
            successListener = response -> {
                long currentTimeMillis2 = System.currentTimeMillis();
                long elapsed2 = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed2 > 1713948058612L) {
                    System.out.println(elapsed2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        if (errorListener == null) {
            errorListener = volleyError -> {
                long currentTimeMillis2 = System.currentTimeMillis();
                long elapsed2 = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed2 > 1713948058612L) {
                    System.out.println(elapsed2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        this.requestManager.postJson(json, successListener, errorListener);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058612L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
