/*
 * Decides whether a privacy consent dialog must be shown, skipped or handed to AccessController,
 * and remembers the outcome in a lazily created singleton. skipPrivacy and requestUrl are read
 * from a PreferenceStore at construction, and each later change also writes a preference entry,
 * while privacyAccepted lives only in memory. handlePrivacyFlow is the main entry: it checks
 * AccessController, the skip flag, the bootstrap config and the user token (possibly fetching user
 * info first) before reaching showPrivacyDialogInternal. Accepting marks the flow skipped;
 * revoking runs an optional listener, clears stored entries, finishes every activity and exits the
 * process. fetchPolicy refreshes the request URL from a remote response and may show a
 * policy-change dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

/**
 * 隐私政策管理器
 */
public class PrivacyPolicyManager {

    /**
     * volatile is required by the double-checked locking in getInstance, so a thread reading a
     * non-null instance also sees its constructor's writes.
     */
    private static volatile PrivacyPolicyManager instance;
    private PreferenceStore preferenceStore;
    private ConfigManager userManager;
    /**
     * Loaded once in the constructor; after that only markSkipped changes it, setting it to true.
     */
    private boolean skipPrivacy;
    /**
     * URL for the next fetchPolicy call; replaced by every successful policy response.
     */
    private String requestUrl;
    /**
     * Cache of the last getDeviceId result; it is reassigned from the store on every call.
     */
    private String deviceId;
    /**
     * Held only in memory, so it starts as false in each new process.
     */
    private boolean privacyAccepted = false;

    /**
     * Needs AppBootstrap.getApplication() to be ready before the first getInstance call, because
     * the PreferenceStore is built from it here.
     */
    private PrivacyPolicyManager() {
        userManager = ConfigManager.getInstance();
        Application application = AppBootstrap.getApplication();
        preferenceStore = new PreferenceStore(application, StringCipher.decode(new byte[]{}, new byte[]{}));
        skipPrivacy = preferenceStore.getBooleanWithDefault(StringCipher.decode(new byte[]{}, new byte[]{}), false);
        requestUrl = preferenceStore.getString(StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Double-checked locking: the unsynchronized null check avoids taking the lock once the
     * instance exists, and the second check inside the lock stops two racing threads from each
     * constructing one.
     */
    public static PrivacyPolicyManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PrivacyPolicyManager.class) {
                if (instance == null) {
                    instance = new PrivacyPolicyManager();
                }
            }
        }
        // Every method in this class wraps its body in this elapsed-time check, printing the
        // duration with a decoded message only above the fixed threshold; it does not change any
        // result.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058547L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Sets the in-memory flag and also writes true to a boolean preference entry, so the skip
     * decision is kept in the store as well as in this instance.
     */
    private void markSkipped() {
        long startTime = System.currentTimeMillis();
        skipPrivacy = true;
        preferenceStore.putBoolean(StringCipher.decode(new byte[]{}, new byte[]{}), true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058547L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the field, not a fresh store read, so it reflects the value loaded at construction
     * plus any later markSkipped call.
     */
    public boolean isSkipPrivacy() {
        long startTime = System.currentTimeMillis();
        boolean skip = this.skipPrivacy;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058547L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return skip;
    }

    /**
     * Side effects run only on a true-to-false transition. Example: previous value true, accepted
     * false gives a flush, a log call and possibly a user-info request; previous value false only
     * stores the new value.
     */
    public void setPrivacyAccepted(boolean accepted, boolean requestConfig) {
        long startTime = System.currentTimeMillis();
        boolean wasAccepted = this.privacyAccepted;
        this.privacyAccepted = accepted;
        // wasAccepted is captured before the assignment above, which is what lets the transition
        // be detected.
        if (wasAccepted && !accepted) {
            AnalyticsReporter.getInstance(AppBootstrap.getApplication()).flushPendingEvents(accepted);
            AdStatLogger.logPrivacyState(accepted);
            // User info is requested only when the caller asks for it and ConfigManager reports no
            // cache flag; the handler ignores the returned config.
            if (requestConfig && !ConfigManager.getInstance().readCacheFlag()) {
                ConfigManager.getInstance().getUserInfo(new DebugEventHandler() {
                    @Override
                    public void onEvent(RequestConfig config) {
                        long eventStart = System.currentTimeMillis();
                        long eventElapsed = System.currentTimeMillis() - eventStart;
                        if (eventElapsed > 1713948058546L) {
                            System.out.println(eventElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, true);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058547L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPrivacyAccepted() {
        long startTime = System.currentTimeMillis();
        boolean accepted = privacyAccepted;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058547L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return accepted;
    }

    /**
     * Static entry that marks the given manager as skipped; the dialog's first action and the
     * user-info branch of handlePrivacyFlow go through it.
     */
    public static void acceptPrivacy(PrivacyPolicyManager policyManager) {
        long startTime = System.currentTimeMillis();
        policyManager.markSkipped();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058547L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry used by the revoke dialog; it does not return to normal app use, since
     * performLogout schedules a process exit.
     */
    public static void logoutAndExit(PrivacyPolicyManager policyManager, Activity activity) {
        long startTime = System.currentTimeMillis();
        policyManager.performLogout(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058547L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Order matters: the preference writes and AccessController resets happen before activities
     * finish, and the exit is posted 100 ms later on the main thread instead of being called
     * directly, so the finishing work is queued ahead of termination.
     */
    private void performLogout(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Writes false to one boolean entry and null to one string entry of the store before the
        // process ends.
        preferenceStore.putBoolean(StringCipher.decode(new byte[]{}, new byte[]{}), false);
        preferenceStore.putString(StringCipher.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        // Resets the notice flag so the next handlePrivacyFlow in a fresh process does not take
        // the bindActivity shortcut on this account.
        AccessController.getInstance().setNoticeShown(false);
        AccessController.getInstance().release(false);
        ActivityUtils.finishAllActivities();
        ThreadDispatcher.postDelayedOnMain(() -> {
            long exitStart = System.currentTimeMillis();
            System.exit(0);
            long exitElapsed = System.currentTimeMillis() - exitStart;
            if (exitElapsed > 1713948058547L) {
                System.out.println(exitElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }, 100L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058547L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static wrapper with the same effect as showPrivacyDialogInternal; the no-token branch of
     * handlePrivacyFlow calls this form.
     */
    public static void showPrivacyDialog(PrivacyPolicyManager policyManager, Activity activity, ActionCallback callback) {
        long startTime = System.currentTimeMillis();
        policyManager.showPrivacyDialogInternal(activity, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058547L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * AccessController decides first: a logout result hands the activity and callback to
     * bindActivity, otherwise the privacy dialog is shown. Status codes seen by the callback are 0
     * when the dialog is created, then 1 or 2 depending on which action runs.
     */
    private void showPrivacyDialogInternal(Activity activity, ActionCallback callback) {
        long startTime = System.currentTimeMillis();
        AccessController.getInstance().checkAccess(new LogoutCheckListener() {
            @Override
            public void onResult(boolean isLogout) {
                long checkStart = System.currentTimeMillis();
                if (isLogout) {
                    AccessController.getInstance().bindActivity(activity, callback);
                } else {
                    PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                    // Status 0 is reported before dialog.show runs, so the caller learns of the
                    // dialog before any user choice.
                    callback.onStatus(0);
                    dialog.show(new Runnable() {
                        @Override
                        public void run() {
                            long runStart = System.currentTimeMillis();
                            // The skip flag is written before onComplete, so if the caller
                            // re-enters handlePrivacyFlow from its callback it takes the
                            // skipPrivacy branch instead of showing the dialog again.
                            acceptPrivacy(PrivacyPolicyManager.this);
                            // Passing false means setPrivacyAccepted has side effects only if
                            // privacyAccepted was true beforehand; otherwise it just stores false.
                            setPrivacyAccepted(false, true);
                            callback.onStatus(1);
                            callback.onComplete();
                            long runElapsed = System.currentTimeMillis() - runStart;
                            if (runElapsed > 1713948058546L) {
                                System.out.println(runElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            long runStart = System.currentTimeMillis();
                            // This path reports status 2 and never calls onComplete, so the
                            // caller's flow stays open.
                            callback.onStatus(2);
                            long runElapsed = System.currentTimeMillis() - runStart;
                            if (runElapsed > 1713948058546L) {
                                System.out.println(runElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                }
                long checkElapsed = System.currentTimeMillis() - checkStart;
                if (checkElapsed > 1713948058546L) {
                    System.out.println(checkElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A cancelled access check leaves the callback without any status or completion call.
            @Override
            public void onCancel() {
                long failStart = System.currentTimeMillis();
                long failElapsed = System.currentTimeMillis() - failStart;
                if (failElapsed > 1713948058546L) {
                    System.out.println(failElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058547L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counts the request via RequestStats, then fetches using the stored requestUrl; on error
     * nothing changes, so requestUrl keeps its previous value.
     */
    public void fetchPolicy(Activity activity) {
        long startTime = System.currentTimeMillis();
        RequestStats.record(1);
        AdConfigRequest.getInstance().fetchConfig(this.requestUrl, resJson -> handlePolicyResponse(activity, resJson), error -> {
            long errorStart = System.currentTimeMillis();
            long errorElapsed = System.currentTimeMillis() - errorStart;
            if (errorElapsed > 1713948058547L) {
                System.out.println(errorElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058547L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A missing boolean defaults to false, and optString on a missing key gives an empty string.
     * jumpUrl replaces requestUrl and is persisted even when empty; the change dialog is shown
     * before the write. Example: a response with the change flag true shows the dialog with
     * privacyUrl, then saves jumpUrl.
     */
    private void handlePolicyResponse(Activity activity, JSONObject resJson) {
        long startTime = System.currentTimeMillis();
        boolean isChange =  resJson.optBoolean(StringCipher.decode(new byte[]{}, new byte[]{}), false);
        String jumpUrl = resJson.optString(StringCipher.decode(new byte[]{}, new byte[]{}));
        String privacyUrl = resJson.optString(StringCipher.decode(new byte[]{}, new byte[]{}));
        this.requestUrl = jumpUrl;
        if (isChange) {
            PrivacyPolicyVChangeDialog.show(activity, privacyUrl);
        }
        preferenceStore.putString(StringCipher.decode(new byte[]{}, new byte[]{}), jumpUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058547L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decision order: a skipped flow returns false, a blocked user gets config.isEnabled(), anyone
     * else gets true. Example: not skipped, debug level 0, token not in the track IDs, so blocked,
     * so the result equals the config's enabled flag.
     */
    public boolean checkUserPermission(RequestConfig config) {
        long startTime = System.currentTimeMillis();
        if (skipPrivacy) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058547L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if(isBlockedUser()) {
            boolean enabled = config.isEnabled();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058547L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058547L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The first action only runs the timing check; the second runs the configured revoke listener,
     * if any, before logoutAndExit, since the process exits after that.
     */
    public void showRevokeDialog(Activity activity) {
        long startTime = System.currentTimeMillis();
        RevokePrivacyPolicyDialog.show(activity, () -> {
            long cancelStart = System.currentTimeMillis();
            long cancelElapsed = System.currentTimeMillis() - cancelStart;
            if (cancelElapsed > 1713948058547L) {
                System.out.println(cancelElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }, new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                AdConfig2 config = AppBootstrap.getConfig();
                if (config != null && config.getRevokeListener() != null) {
                    config.getRevokeListener().onRevoke();
                }
                logoutAndExit(PrivacyPolicyManager.this, activity);
                long runElapsed = System.currentTimeMillis() - runStart;
                if (runElapsed > 1713948058546L) {
                    System.out.println(runElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058547L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns 0.
     */
    public int getVersionCode() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058547L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * A null config counts as blocked. A non-empty token that equals any track ID unblocks the
     * user regardless of debug level; otherwise debug level 0 means blocked. Example: token "a"
     * with track IDs ["b","a"] returns false.
     */
    public boolean isBlockedUser() {
        long startTime = System.currentTimeMillis();
        AdConfig2 config = AppBootstrap.getConfig();
        if (config != null) {

            // With an empty token the loop is skipped and only the debug level decides.
            if (config.getTrackIds() != null && !TextUtils.isEmpty(userManager.getToken())) {
                for (String item : config.getTrackIds()) {
                    if (userManager.getToken().equals(item)) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713948058547L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                }
            }

            boolean blocked = config.getDebugLevel() == 0;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058547L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return blocked;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058547L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reads the stored ID on every call and generates and stores one only when it is empty, so the
     * first call creates the ID and later calls return the same stored value.
     */
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        deviceId = preferenceStore.getString(StringCipher.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = IdGenerator.generateId();
            preferenceStore.putString(StringCipher.decode(new byte[]{}, new byte[]{}), deviceId);
        }
        String result = deviceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058547L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Checks run in a fixed order and the first match wins: a notice already shown, then the skip
     * flag, then the config's cache flag, then the token. Each path either ends at the dialog, at
     * bindActivity, or calls onComplete directly.
     */
    public void handlePrivacyFlow(Activity activity, ActionCallback callback) {
        long startTime = System.currentTimeMillis();
        // When the notice has been shown, control passes to AccessController and no privacy dialog
        // or completion happens here.
        if (AccessController.getInstance().isNoticeShown()) {
            AccessController.getInstance().bindActivity(activity, callback);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058547L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (skipPrivacy) {
            callback.onComplete();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058547L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Here the config is dereferenced without a null check, so AppBootstrap.getConfig() must
        // already be set when this flow runs.
        if (AppBootstrap.getConfig().isIncludedCache()) {
            showPrivacyDialogInternal(activity, callback);
            BlackBoxManager.recordElapsed(2000L);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058547L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With a token the decision is synchronous: a blocked user sees the dialog only if
        // isEnabledNow() is true, otherwise the flow is marked skipped and completed; an unblocked
        // user always sees the dialog.
        if (!TextUtils.isEmpty(userManager.getToken())) {
            if (isBlockedUser()) {
                if (userManager.isEnabledNow()) {
                    showPrivacyDialogInternal(activity, callback);
                } else {
                    markSkipped();
                    callback.onComplete();
                }
            } else {
                showPrivacyDialogInternal(activity, callback);
            }
        } else {
            // Without a token the same decision waits for user info, using the returned config's
            // isEnabled() in place of isEnabledNow(); the flow continues only inside this handler.
            userManager.getUserInfo(new DebugEventHandler() {
                @Override
                public void onEvent(RequestConfig config) {
                    long eventStart = System.currentTimeMillis();
                    if (isBlockedUser()) {
                        if (config.isEnabled()) {
                            showPrivacyDialog(PrivacyPolicyManager.this, activity, callback);
                        } else {
                            // Same effect as markSkipped, so later calls take the skipPrivacy
                            // shortcut.
                            PrivacyPolicyManager.acceptPrivacy(PrivacyPolicyManager.this);
                            callback.onComplete();
                        }
                    } else {
                        showPrivacyDialog(PrivacyPolicyManager.this, activity, callback);
                    }
                    long eventElapsed = System.currentTimeMillis() - eventStart;
                    if (eventElapsed > 1713948058545L) {
                        System.out.println(eventElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, false);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058547L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
