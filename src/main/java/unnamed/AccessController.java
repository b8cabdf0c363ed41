/*
 * Decides whether the app may be used, as one lazily created shared instance. Its flags are read
 * from preferences when it is built and later replaced by a server response. checkAccess answers a
 * LogoutCheckListener at once when the stored flags already restrict use, or when it cannot wait,
 * and otherwise queues the listener until handleResponse arrives. handleResponse saves a 200
 * response, updates the logout flags through updateConfig, may start a notice activity, and then
 * answers and clears the queued listeners. When the persistent flag is on, listeners shown the
 * logout tip are kept, and release later either runs the privacy flow for an activity bound by
 * bindActivity or cancels those listeners.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AccessController implements com.syvetor.basis.componentprovider.IStateService {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared instance, created on the first getInstance call and then returned to every caller.
     */
    private static AccessController instance;
    /**
     * True when use is blocked outright. It is loaded from preferences in the constructor and
     * overwritten from the response's unusable field by applyLoginState, and checkAccess and
     * bindActivity test it before anything else.
     */
    private boolean loggedIn = false;
    /**
     * Last response with status 200. It stays null until one arrives, and while it is null
     * checkAccess may queue listeners instead of answering them.
     */
    private FullConfig result;
    /**
     * Listeners waiting for handleResponse, emptied after each round of answers.
     */
    private List<LogoutCheckListener> pendingCallbacks;
    /**
     * Listeners shown the logout tip while cacheEnabled was set. They stay here until release
     * either cancels or drops them.
     */
    private List<LogoutCheckListener> retainedCallbacks;
    /**
     * Set to true whenever either notice activity starts; only setNoticeShown sets it back to
     * false.
     */
    private boolean noticeShown = false;
    /**
     * Activity and callback stored by bindActivity, then used and cleared by release.
     */
    private Activity activity;
    private ActionCallback callback;
    /**
     * Logout flag; together with loggedIn it makes isRestricted return true.
     */
    private boolean pendingLogout;
    /**
     * Persistent flag that decides whether listeners shown the logout tip are kept for release and
     * whether bindActivity stores anything.
     */
    private boolean cacheEnabled;

    /**
     * Reads the blocked flag from one preference store and the logout and persistent flags from
     * another. Each defaults to false when missing, so a fresh install starts unrestricted.
     */
    private AccessController() {
        PreferenceStore store = new PreferenceStore(AppBootstrap.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        loggedIn = store.getBooleanWithDefault(
                StringDecoder.decode(new byte[]{}, new byte[]{}), false
        );

        PreferenceStore logoutStore = new PreferenceStore(AppBootstrap.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingLogout = logoutStore.getBooleanWithDefault(
                StringDecoder.decode(new byte[]{}, new byte[]{}), false
        );
        cacheEnabled = logoutStore.getBooleanWithDefault(
                StringDecoder.decode(new byte[]{}, new byte[]{}), false
        );

        // Both lists are created here and never set to null again, so the null check in
        // handleResponse always passes.
        pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
        retainedCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * Sets noticeShown before starting the logout tip screen from the application context, so
     * isNoticeShown already reports true right after this call.
     */
    private void showLogoutTip() {
        long t = System.currentTimeMillis();
        Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        noticeShown = true;
        LogoutTipActivity.start(AppBootstrap.getApplication());
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1713948058549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates the in-memory blocked flag and writes it, together with the response's token and
     * sessionId, to preferences so the next construction restores it. this.result must be assigned
     * before this call, because its token and sessionId fields are read here.
     */
    private void applyLoginState(boolean loggedIn) {
        long t = System.currentTimeMillis();
        this.loggedIn = loggedIn;
        PreferenceStore store = new PreferenceStore(
                AppBootstrap.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        store.putBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}), loggedIn
        );
        store.putString(
                StringDecoder.decode(new byte[]{}, new byte[]{}), result.token
        );
        store.putString(
                StringDecoder.decode(new byte[]{}, new byte[]{}), result.sessionId
        );
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1713948058549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls build only one
     * instance.
     */
    public static AccessController getInstance() {
        long t = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AccessController.class) {
                if (instance == null) {
                    instance = new AccessController();
                }
            }
        }
        AccessController result = instance;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1713948058549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void showUnusableNotice() {
        long t = System.currentTimeMillis();
        Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        noticeShown = true;
        AppUnusableNoticeActivity.start(AppBootstrap.getApplication());
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1713948058549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the same verdict to every queued listener in the order they were added, then empties
     * the queue so a later response cannot answer them a second time.
     */
    private void notifyCallbacks(boolean result) {
        long t = System.currentTimeMillis();
        for (LogoutCheckListener listener : pendingCallbacks) {
            listener.onResult(result);
        }
        pendingCallbacks.clear();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1713948058549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null duration becomes 0 before it is passed on. For example, logout true, persistent false
     * and duration null are saved as (true, false, 0).
     */
    private void applyServerFlags(FullConfig config) {
        long t = System.currentTimeMillis();
        updateConfig(config.logout, config.persistent,
                config.duration != null ? config.duration : 0);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1713948058549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only a non-null response with statusCode 200 is stored and applied. Any other response
     * leaves the stored flags as they are and answers every queued listener with false, meaning
     * not restricted.
     */
    public void handleResponse(FullConfig result) {
        long t = System.currentTimeMillis();
        Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (result != null && result.statusCode == 200) {
            this.result = result;
            // The blocked flag is copied from the response's unusable field, so a response with
            // unusable false clears an earlier block.
            applyLoginState(result.unusable);
            applyServerFlags(result);
            // The flags are applied even when no listener is waiting, but a notice is shown only
            // while at least one listener is queued.
            if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
                boolean restricted = false;
                // Unusable takes precedence over logout. With both true, only the unusable notice
                // appears and no listener is kept.
                if (result.unusable) {
                    showUnusableNotice();
                    restricted = true;
                } else if (result.logout) {
                    // The listeners are copied before notifyCallbacks clears the queue, so release
                    // can still reach them later.
                    if (cacheEnabled) {
                        for (LogoutCheckListener listener : pendingCallbacks) {
                            retainedCallbacks.add(listener);
                        }
                    }
                    showLogoutTip();
                    restricted = true;
                }
                notifyCallbacks(restricted);
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1713948058549L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        notifyCallbacks(false);
        Logger5.info(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (result != null ? result.statusCode : null));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1713948058549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the two fields directly, so the result reflects the latest constructor load,
     * handleResponse or updateConfig.
     */
    public boolean isRestricted() {
        long t = System.currentTimeMillis();
        boolean result = loggedIn || pendingLogout;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1713948058549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isNoticeShown() {
        long t = System.currentTimeMillis();
        boolean result = noticeShown;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1713948058549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setNoticeShown(boolean shown) {
        long t = System.currentTimeMillis();
        noticeShown = shown;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1713948058549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the activity and callback only when use is not blocked and cacheEnabled is set.
     * Otherwise any earlier binding is left in place.
     */
    public void bindActivity(Activity act, ActionCallback cb) {
        long t = System.currentTimeMillis();
        if (loggedIn) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1713948058549L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!cacheEnabled) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1713948058549L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.activity = act;
        this.callback = cb;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1713948058549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With privacyAccepted true, a bound activity takes priority: the privacy flow runs for it and
     * the kept listeners are dropped without onCancel. With no bound activity, each kept listener
     * gets onCancel instead. With false, nothing is called. In every case the kept listeners and
     * the binding are cleared.
     */
    public void release(boolean privacyAccepted) {
        long t = System.currentTimeMillis();
        if (privacyAccepted) {
            if (activity != null) {
                PrivacyPolicyManager.getInstance().handlePrivacyFlow(activity, callback);
            } else {
                for (LogoutCheckListener listener : retainedCallbacks) {
                    listener.onCancel();
                }
            }
        }
        retainedCallbacks.clear();
        activity = null;
        callback = null;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1713948058549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Also reached from applyServerFlags. It updates both in-memory flags and passes all three
     * values to LogoutStatusManager to be saved; duration is only passed through.
     */
    public void updateConfig(boolean logout, boolean persistent, long duration) {
        long t = System.currentTimeMillis();
        this.pendingLogout = logout;
        this.cacheEnabled = persistent;
        LogoutStatusManager.getInstance(AppBootstrap.getApplication())
                .saveLogoutState(logout, persistent, duration);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1713948058549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The checks run in a fixed order: blocked gives the unusable notice and true, a pending
     * logout gives the logout tip and true, and the ConfigManager flag gives false. Only after
     * those does the method decide between queuing the listener and answering false.
     */
    public void checkAccess(LogoutCheckListener callback) {
        long t = System.currentTimeMillis();
        Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loggedIn);
        if (loggedIn) {
            showUnusableNotice();
            callback.onResult(true);
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1713948058549L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (pendingLogout) {
            if (cacheEnabled) {
                retainedCallbacks.add(callback);
            }
            showLogoutTip();
            callback.onResult(true);
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1713948058549L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When ConfigManager reports loggedIn, the listener gets false without any notice.
        if (ConfigManager.getInstance().loggedIn) {
            Logger5.info(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onResult(false);
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1713948058549L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean networkOk = DeviceInfo3.isNetworkConnected(AppBootstrap.getApplication().getApplicationContext());
        // The listener is queued only when the network is connected, no 200 response has arrived
        // and the privacy policy is not accepted. When offline, for example, it gets false at once
        // instead of being queued.
        if (networkOk && result == null && !PrivacyPolicyManager.getInstance().isPrivacyAccepted()) {
            pendingCallbacks.add(callback);
            Logger5.info(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1713948058549L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger5.info(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        callback.onResult(false);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1713948058549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
