/*
 * Builds and parses two requests against a content host and keeps one session id for the reports
 * they send. getContentConfig posts a single parameter and turns the JSON reply into a
 * ContentConfig stamped with that session id. getContentKeyConfig fetches an encrypted field,
 * decrypts it with RsaUtils and turns the resulting JSON array into a map of platform keys. The
 * static update entry point posts work to the UI thread that creates a fresh controller, sends the
 * key request and hands any non-null map to ContentPlatformKeyStore. Both builders register their
 * parser through the inherited parse call before returning, so the caller attaches listeners and
 * calls request() on the returned object.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Callbacks;
import unnamed.ContentPlatformKeyStore;
import unnamed.ErrorUtils;
import unnamed.EventReporter7;
import unnamed.JsonParser2;
import unnamed.Logger3;
import unnamed.ReportFieldFiller;
import unnamed.RsaUtils;
import unnamed.StringConstants2;
import unnamed.StringDecoder;
import unnamed.ThreadHelper;
import unnamed.UserInfoRequest;

/**
 * Final subclass of BaseContentNetworkController that supplies the host, function name and
 * application context used by the inherited request helpers.
 */
public final class ContentNetworkController extends BaseContentNetworkController {

    /**
     * Inner listeners and parsers read this field when a reply arrives rather than when the
     * request is built, so a later setSessionId also changes the id reported for requests already
     * in flight.
     */
    private String mSessionId;
    /**
     * Holds the URL of the latest getContentConfig call so the config parser can log it; a second
     * call on the same controller overwrites it before the first reply is parsed.
     */
    private String mUrl;

    /**
     * Each controller starts with its own id from ReportFieldFiller.generateUniqueId, which stays
     * in use until setSessionId replaces it.
     */
    public ContentNetworkController(Context context) {
        super(context);
        this.mSessionId = ReportFieldFiller.generateUniqueId();
    }

    /**
     * Returns as soon as the runnable is handed to ThreadHelper; the controller, the key request
     * and the store update all happen later inside that runnable.
     */
    public static void update(final Context context) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                (new ContentNetworkController(context)).getContentKeyConfig().setListener(new Callbacks.SuccessListener() {

                    // A null map, which the parser returns for a null response or an empty
                    // encrypted field, leaves the store untouched. An empty map, returned when the
                    // decrypted text is not a JSON array, still reaches
                    // ContentPlatformKeyStore.update.
                    public void onSuccess(Map<String, ContentPlatformKey> map) {
                        long successStartTime = System.currentTimeMillis();
                        if (map == null) {
                            long elapsed = System.currentTimeMillis() - successStartTime;
                            if (elapsed > 1713948063686L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        ContentPlatformKeyStore.getInstance().update(map);
                        long elapsed = System.currentTimeMillis() - successStartTime;
                        if (elapsed > 1713948063686L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onResponse(Object o) {
                        long responseStartTime = System.currentTimeMillis();
                        onSuccess((Map) o);
                        long elapsed = System.currentTimeMillis() - responseStartTime;
                        if (elapsed > 1713948063686L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).request();
                long runElapsed = System.currentTimeMillis() - runStartTime;
                if (runElapsed > 1713948063686L) {
                    System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @CallSuper
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The body holds requestParam under a single key; with a null requestParam, org.json's put
     * removes that mapping, so the request is sent with an empty JSON object.
     */
    public UserInfoRequest<ContentConfig> getContentConfig(@Nullable final String requestParam) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();

        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestParam);
        } catch (JSONException e) {
            Logger3.logThrowable(e);
        }

        // mUrl is set before the request is built so the request tag and the parser's debug log
        // refer to the same URL.
        this.mUrl = this.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The error listener only sends an event carrying the current session id; the request is
        // then retyped before the parser is registered on it.
        UserInfoRequest request = this.newContentRequest().setTag(this.mUrl).setJsonObject(params).setListener(new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long errorStartTime = System.currentTimeMillis();
                EventReporter7.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), ContentNetworkController.this.mSessionId).send();
                long elapsed = System.currentTimeMillis() - errorStartTime;
                if (elapsed > 1713948063686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).typed();
        // The parser's convert is called with the raw JSONObject reply and its result becomes the
        // typed ContentConfig value.
        this.parse(request, new JsonParser2() {

            public ContentConfig parseConfig(JSONObject response) {
                long parseStartTime = System.currentTimeMillis();
                // A null reply is reported with the session id and yields null.
                if (response == null) {
                    EventReporter7.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), ContentNetworkController.this.mSessionId).send();
                    long elapsed = System.currentTimeMillis() - parseStartTime;
                    if (elapsed > 1713948063687L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                } else {
                    String body = response.toString();
                    // The reply is serialised back to text so fastjson can bind it to
                    // ContentConfig; a null binding is reported separately from a null reply.
                    ContentConfig config = JSON.parseObject(body, ContentConfig.class);
                    if (config == null) {
                        EventReporter7.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), ContentNetworkController.this.mSessionId).send();
                        long elapsed = System.currentTimeMillis() - parseStartTime;
                        if (elapsed > 1713948063687L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return null;
                    } else {
                        // The full response body is written only when Logger3 has debug logging
                        // enabled.
                        if (Logger3.isEnabled()) {
                            Logger3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + ContentNetworkController.this.mUrl
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + body);
                        }

                        // The session id is stamped on the config before it is attached to the
                        // success event, so the report and the returned object carry the same id.
                        config.setSessionId(ContentNetworkController.this.mSessionId);
                        EventReporter7.create(StringDecoder.decode(new byte[]{}, new byte[]{})).attach(config).send();
                        long elapsed = System.currentTimeMillis() - parseStartTime;
                        if (elapsed > 1713948063687L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return config;
                    }
                }
            }

            @Override
            public Object convert(Object o) {
                long parseStartTime = System.currentTimeMillis();
                ContentConfig config = this.parseConfig((JSONObject) o);
                long elapsed = System.currentTimeMillis() - parseStartTime;
                if (elapsed > 1713948063687L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Unlike getContentConfig, this request sends no JSON body and sets level 1 plus an extra
     * whose value comes from StringConstants2.maxIntText. The URL is a final local because the
     * parser captures it for logging.
     */
    public UserInfoRequest<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        long startTime = System.currentTimeMillis();
        final String url = this.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserInfoRequest request = this.newContentRequest().setTag(url).setLevel(1)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringConstants2.maxIntText).typed();
        this.parse(request, new JsonParser2() {
            public Map<String, ContentPlatformKey> parseKeys(JSONObject response) {
                long parseStartTime = System.currentTimeMillis();
                if (response == null) {
                    long elapsed = System.currentTimeMillis() - parseStartTime;
                    if (elapsed > 1713948063687L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                } else {
                    // optString returns an empty string when the field is missing, so a missing or
                    // empty encrypted field both lead to a null result and no store update.
                    String encrypted = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (TextUtils.isEmpty(encrypted)) {
                        long elapsed = System.currentTimeMillis() - parseStartTime;
                        if (elapsed > 1713948063687L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return null;
                    } else {
                        // The decrypted text is expected to be a JSON array of key objects; the
                        // debug log that follows prints only the URL, not the decrypted content.
                        String decrypted = RsaUtils.decryptPrivate(encrypted, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (Logger3.isEnabled()) {
                            Logger3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // LinkedHashMap keeps the array order. Keys are the platform and type
                        // joined with no separator, so platform "ab" with type "c" and platform
                        // "a" with type "bc" both become "abc"; the later entry replaces the value
                        // but keeps the first entry's position.
                        Map<String, ContentPlatformKey> keys = new LinkedHashMap<>();
                        JSONArray array = null;

                        try {
                            array = new JSONArray(decrypted);
                        } catch (JSONException e) {
                            Logger3.logThrowable(e);
                        }

                        // A decrypted string that is not a JSON array has already been logged
                        // above and yields an empty map rather than null, which callers treat as a
                        // valid result.
                        if (array == null) {
                            long elapsed = System.currentTimeMillis() - parseStartTime;
                            if (elapsed > 1713948063687L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return keys;
                        } else {
                            try {
                                // A JSONException thrown while parsing an item's extra field ends
                                // the whole loop; entries already added stay in the returned map
                                // and the remaining items are skipped.
                                for (int i = 0; i < array.length(); ++i) {
                                    JSONObject item = array.optJSONObject(i);
                                    ContentPlatformKey key = new ContentPlatformKey();
                                    key.platform = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    key.platformType = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    key.appId = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    key.appKey = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    // The extra field is itself JSON held as a string; it is
                                    // parsed into its own object only when non-empty, otherwise
                                    // partner, web key and secure key keep their default values.
                                    String extra = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (!TextUtils.isEmpty(extra)) {
                                        JSONObject extraJson = new JSONObject(extra);
                                        key.appPartner = extraJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        key.appWebKey = extraJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        key.appSecureKey = extraJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        // When the first secure-key field is empty, a second field
                                        // in the extra object is used instead.
                                        if (TextUtils.isEmpty(key.appSecureKey)) {
                                            key.appSecureKey = extraJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }

                                        // For one particular platform value, the appId read from
                                        // the top-level item is replaced by a field from the extra
                                        // object.
                                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key.platform)) {
                                            key.appId = extraJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }

                                    // keyed by platform and platform type combined
                                    keys.put(key.platform + key.platformType, key);
                                }
                            } catch (JSONException e) {
                                Logger3.logThrowable(e);
                            }

                            long elapsed = System.currentTimeMillis() - parseStartTime;
                            if (elapsed > 1713948063687L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return keys;
                        }
                    }
                }
            }

            @Override
            public Object convert(Object o) {
                long parseStartTime = System.currentTimeMillis();
                Map<String, ContentPlatformKey> keys = this.parseKeys((JSONObject) o);
                long elapsed = System.currentTimeMillis() - parseStartTime;
                if (elapsed > 1713948063687L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return keys;
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Returns the application context instead of the context passed to the constructor, so objects
     * that keep the returned value do not hold on to an Activity.
     */
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context applicationContext = this.mContext.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applicationContext;
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        String host = ErrorUtils.getContentHost();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        long startTime = System.currentTimeMillis();
        super.onStateChanged(owner, event);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the id used by every later error report, parse report and parsed config of this
     * controller, including replies to requests sent before the change.
     */
    public void setSessionId(String sessionId) {
        long startTime = System.currentTimeMillis();
        this.mSessionId = sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
