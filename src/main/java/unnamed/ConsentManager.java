/*
 * Fetches a boolean consent flag from a server and caches it until the UTC day changes.
 * fetchConsent answers from the cache when handleConsentResponse has stored a value on the same
 * day, as judged by isSameDay. Otherwise it sends an ApiRequest: the success path parses and
 * caches the flag, while the error path reports false without caching. reset clears the three
 * cache fields, so the next fetchConsent goes to the server, and then calls
 * AdLoader2.sendDeviceIdInfo.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Loads a flag from the server and caches it for the current day.
 */
public class ConsentManager implements ConsentCallbackHolder {

    /**
     * Becomes true only in handleConsentResponse; construction and reset leave it false.
     */
    private boolean consentLoaded = false;
    private long lastCheckTime = 0;
    /**
     * Null means no server answer is cached; a failed request leaves it null.
     */
    private Boolean consentValue = null;

    @Override
    public void reset(Context context) {
        long startTime = System.currentTimeMillis();

        this.consentLoaded = false;
        this.lastCheckTime = 0;
        this.consentValue = null;

        AdLoader2.sendDeviceIdInfo(context);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchConsent(final Callback2<Boolean> callback) {
        long startTime = System.currentTimeMillis();

        // Check if we should use the cached value
        if (consentLoaded && consentValue != null) {
            long lastCheckTime = this.lastCheckTime;
            // A lastCheckTime of 0 means nothing was stored. With a null callback the cache is
            // skipped, so a request is still sent and its response is cached.
            if (lastCheckTime > 0 && isSameDay(lastCheckTime) && callback != null) {
                callback.onSuccess(consentValue);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058095L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Need to fetch from server
        ApiRequest apiRequest = new ApiRequest(AppBootstrap.getApplication());
        apiRequest.sendRequest(
                response -> handleConsentResponse(callback, response),
                error -> {
                    long errorStart = System.currentTimeMillis();

                    // If there's an error, assume no consent
                    if (callback != null) {
                        // Failures report false but leave the cache untouched, so the next call
                        // asks the server again.
                        callback.onSuccess(false);
                    }

                    long elapsed = System.currentTimeMillis() - errorStart;
                    if (elapsed > 1713948058095L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles the consent response from the server.
     */
    private void handleConsentResponse(Callback2<Boolean> callback, JSONObject response) {
        long startTime = System.currentTimeMillis();

        // Consent is true only when the key is present and its value reads as true; a missing key
        // or any other value gives false.
        boolean consent = response.has(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        consentLoaded = true;
        // Stamps the cache time that isSameDay compares against on later calls.
        lastCheckTime = System.currentTimeMillis();
        consentValue = consent;

        if (callback != null) {
            callback.onSuccess(consent);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks whether the given timestamp falls on the current UTC day.
     */
    private boolean isSameDay(long lastCheckTime) {
        long startTime = System.currentTimeMillis();

        long currentTimeMillis = System.currentTimeMillis();
        // Rounds down to a multiple of 86,400,000 ms, the start of the UTC day. For example,
        // 90,000,000 becomes 86,400,000, so any two times in that span compare equal.
        long currentDayStart = currentTimeMillis - (currentTimeMillis % (24 * 60 * 60 * 1000));
        long lastCheckDayStart = lastCheckTime - (lastCheckTime % (24 * 60 * 60 * 1000));
        boolean sameDay = currentDayStart == lastCheckDayStart;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058095L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sameDay;
    }
}
