/*
 * A lazily created singleton that starts the Main library and gets a query id from it, then links
 * that id to the user's data. init needs a non-empty key from the settings; without one, it
 * reports failure to the settings' QueryIdCallback and stops. Otherwise it seeds GlobalConfig with
 * any stored id, initialises Main and requests the query id. The answer comes back to
 * handleQueryId, which retries once on an invalid id and then reports the result. A valid new id
 * leads to a user-info fetch, or is parked in pendingUserId until onLogin. appContext is set in
 * init and used by every later step, so init must run first.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class SdkBootstrap {
    /**
     * volatile is needed for double-checked locking, so that another thread never sees a reference
     * to a partly built instance.
     */
    private static volatile SdkBootstrap instance;
    private Context appContext;
    /**
     * Set by applyUserId when no user info exists yet, then consumed and cleared by onLogin.
     */
    private String pendingUserId;
    /**
     * Counts invalid query-id answers and is never reset. Only one retry is ever made during the
     * singleton's lifetime.
     */
    private int initCount = 0;

    public static SdkBootstrap getInstance() {
        long _sLongT1;
        _sLongT1 = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SdkBootstrap.class) {
                try {
                    if (instance == null) {
                        instance = new SdkBootstrap();
                    }
                } catch (Throwable e) {
                    if ((System.currentTimeMillis() - _sLongT1) > 1713948058609L) {
                        System.out.println((System.currentTimeMillis() - _sLongT1) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        if ((System.currentTimeMillis() - _sLongT1) > 1713948058609L) {
            System.out.println((System.currentTimeMillis() - _sLongT1) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void init(Application application, AdConfig2 sdkSettings) {
        long _sLongT1;
        _sLongT1 = System.currentTimeMillis();
        String closeKey = sdkSettings.getShuzilmKey();
        // A null or empty key stops init before appContext is set or Main is started, so no query
        // id is ever requested.
        if (TextUtils.isEmpty(closeKey)) {
            QueryIdCallback cond = sdkSettings.getQueryIdCallback();
            if (cond != null) {
                cond.notifyResult(false, null);
            }
            LogUtil.info(null, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            if ((System.currentTimeMillis() - _sLongT1) > 1713948058609L) {
                System.out.println((System.currentTimeMillis() - _sLongT1) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Stored here because the later steps run from callbacks and need a Context.
        appContext = application;
        String storedUserId = new PreferenceStore(application, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{})).getString(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        // A non-empty stored value seeds GlobalConfig's query id. applyUserId later compares the
        // fresh id against it to decide whether anything changed.
        if (!TextUtils.isEmpty(storedUserId)) {
            GlobalConfig.setQueryId(storedUserId);
        }
        Main.init(application, closeKey);
        // Both settings are applied after Main.init and before the query-id request.
        Main.setConfig(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        Main.setConfig(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        requestQueryId();
        if ((System.currentTimeMillis() - _sLongT1) > 1713948058609L) {
            System.out.println((System.currentTimeMillis() - _sLongT1) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void requestQueryId() {
        long _sLongT1;
        _sLongT1 = System.currentTimeMillis();
        // The result arrives through the lambda, which hands the response string to handleQueryId.
        Main.getQueryID(appContext, GlobalConfig.getChannel(), null, 1, response -> handleQueryId(response));
        if ((System.currentTimeMillis() - _sLongT1) > 1713948058609L) {
            System.out.println((System.currentTimeMillis() - _sLongT1) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void handleQueryId(String response) {
        long _sLongT1;
        _sLongT1 = System.currentTimeMillis();
        // A query id made only of zeros (or empty) counts as invalid
        boolean isValid = false;
        // trim runs first, so an all-whitespace response is treated as empty. For example, "000"
        // and "  " are invalid, while " 0a" is valid.
        if (!TextUtils.isEmpty(response)) {
            for (char c : response.trim().toCharArray()) {
                if (c != '0') {
                    isValid = true;
                    break;
                }
            }
        }
        LogUtil.debug(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + response);
        if (isValid) {
            LogUtil.debug(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            applyUserId(response);
        } else {
            String hint = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
            LogUtil.warn(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), hint);
            if (GlobalConfig.isDebug() && com.blankj.utilcode.util.AppUtils.isAppForeground()) {
                ToastUtils2.showTextWithDuration(appContext, hint, true);
            }
            // Pre-increment: the first invalid answer makes the count 1, which passes the check
            // and triggers a retry. The second makes it 2, so the code falls through and reports
            // failure.
            if (++initCount <= 1) {
                requestQueryId();
                if ((System.currentTimeMillis() - _sLongT1) > 1713948058609L) {
                    System.out.println((System.currentTimeMillis() - _sLongT1) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // On a valid answer, GlobalConfig's query id now equals the response, either because
        // applyUserId just set it or because it already matched. On an invalid answer, the
        // callback gets whatever id GlobalConfig holds, such as one restored in init.
        QueryIdCallback cond = GlobalConfig.getSettings().getQueryIdCallback();
        if (cond != null) {
            cond.notifyResult(isValid, GlobalConfig.getIdentity().getQueryId());
        }
        QueryIdObserver.onResult(isValid);
        if ((System.currentTimeMillis() - _sLongT1) > 1713948058609L) {
            System.out.println((System.currentTimeMillis() - _sLongT1) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void applyUserId(String queryId) {
        long _sLongT1;
        _sLongT1 = System.currentTimeMillis();
        // If the fresh id equals the current one, nothing is fetched and it is only logged.
        if (!queryId.equals(GlobalConfig.getIdentity().getQueryId())) {
            GlobalConfig.setQueryId(queryId);
            UserService store = ServiceLocator2.get(UserService.class);
            // With no user info yet, the fetch is deferred. onLogin performs it later using
            // pendingUserId.
            if (store.getUserInfo() == null) {
                pendingUserId = queryId;
                LogUtil.info(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                if ((System.currentTimeMillis() - _sLongT1) > 1713948058609L) {
                    System.out.println((System.currentTimeMillis() - _sLongT1) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return;
            }
            fetchUserInfo(queryId);
        } else {
            LogUtil.info(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        if ((System.currentTimeMillis() - _sLongT1) > 1713948058609L) {
            System.out.println((System.currentTimeMillis() - _sLongT1) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A successful response leads to saveResponse. An error is only logged, with no retry and no
     * stored id.
     */
    private void fetchUserInfo(String userId) {
        long _sLongT1;
        _sLongT1 = System.currentTimeMillis();
        UserService store = ServiceLocator2.get(UserService.class);
        store.requestJsonData(userId, new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                saveResponse(userId, result);
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long _sLongT1;
                _sLongT1 = System.currentTimeMillis();
                // error.networkResponse can be null, and string concatenation then logs it as
                // "null".
                LogUtil.debug(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + error.networkResponse);
                if ((System.currentTimeMillis() - _sLongT1) > 1713948058609L) {
                    System.out.println((System.currentTimeMillis() - _sLongT1) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        if ((System.currentTimeMillis() - _sLongT1) > 1713948058609L) {
            System.out.println((System.currentTimeMillis() - _sLongT1) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only userId is written to the preference store; the result object is not read.
     */
    private void saveResponse(String userId, JSONObject result) {
        long _sLongT1;
        _sLongT1 = System.currentTimeMillis();
        new PreferenceStore(appContext, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{})).putString(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), userId);
        LogUtil.debug(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        if ((System.currentTimeMillis() - _sLongT1) > 1713948058609L) {
            System.out.println((System.currentTimeMillis() - _sLongT1) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void onLogin() {
        long _sLongT1;
        _sLongT1 = System.currentTimeMillis();
        // The field is cleared after the fetch starts, so a second onLogin does not fetch again.
        // If no id is pending, nothing happens.
        if (!TextUtils.isEmpty(pendingUserId)) {
            fetchUserInfo(pendingUserId);
            pendingUserId = null;
        }
        if ((System.currentTimeMillis() - _sLongT1) > 1713948058609L) {
            System.out.println((System.currentTimeMillis() - _sLongT1) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
