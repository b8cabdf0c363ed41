/*
 * Implements UserService by forwarding its calls to one UserSessionManager, holding no state of
 * its own besides that manager. The manager is created in setApplication from the supplied
 * Application, and the field stays null until then, so setApplication must run before any other
 * method or that method throws NullPointerException. Getters return the manager's values as they
 * come back, and the request methods hand their listeners on, so the manager alone decides success
 * and error delivery. Several interface methods map to differently named manager calls, such as
 * isReady to isBindAli and setTimeout to setCachedTime.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class UserInfoManager extends BaseApplicationHolder implements UserService {

    /**
     * Single delegate for all user operations; it is replaced wholesale whenever setApplication
     * runs again.
     */
    private UserSessionManager repository;

    @Override
    public void requestUserInfo(Callbacks.SuccessListener<UserInfo> successListener,  Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Listeners are handed on as given; whether they fire, and on which thread, is decided by
        // the manager.
        repository.requestUserInfo(successListener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void submitEvent(EventData eventData) {
        long startTime = System.currentTimeMillis();
        // submitEvent delegates to callWhenLoggedIn, passing the event data unchanged.
        repository.callWhenLoggedIn(eventData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getCreateTime() {
        long startTime = System.currentTimeMillis();
        // Returns the manager's value directly, with no caching here.
        long createTime = repository.getCreateTime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createTime;
    }

    @Override
    public void requestJsonData(String value, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        repository.requestWithValue(value, successListener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearCache() {
        long startTime = System.currentTimeMillis();
        // clearCache clears nothing itself: it calls refreshIfPending on the manager.
        repository.refreshIfPending();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // isEnabled reports repository.isBindWeixin(), whereas isReady reports isBindAli().
        boolean bindWeixin = repository.isBindWeixin();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindWeixin;
    }

    @Override
    public void fetchUserInfo(Bookmark bookmark,  Callbacks.SuccessListener<UserInfo> successListener,  Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // fetchUserInfo hands the Bookmark and both listeners to loginWithRequest.
        repository.loginWithRequest(bookmark, successListener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public UserInfo getUserInfo() {
        long startTime = System.currentTimeMillis();
        UserInfo userInfo = repository.getUserInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInfo;
    }

    @Override
    public void requestConfig(String token, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The token goes to requestWithToken; requestJsonData uses the parallel requestWithValue
        // with the same listener types.
        repository.requestWithToken(token, successListener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean bindAli = repository.isBindAli();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindAli;
    }

    @Override
    public void setTimeout(long time) {
        long startTime = System.currentTimeMillis();
        // setTimeout writes through setCachedTime and getTimeout reads through getCachedTime, so
        // both work on the manager's cached time.
        repository.setCachedTime(time);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        // The superclass setup runs before the manager is built, and the new UserSessionManager
        // replaces any earlier one, so state held by a previous instance is no longer reachable
        // from here.
        super.setApplication(application);
        repository = new UserSessionManager(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setToken(String token) {
        long startTime = System.currentTimeMillis();
        // setToken passes the token to bindAliAccount; nothing is stored in this class.
        repository.bindAliAccount(token);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getTimeout() {
        long startTime = System.currentTimeMillis();
        long cachedTime = repository.getCachedTime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedTime;
    }

    @Override
    public void logEvent(String first, String second, String third, String fourth) {
        long startTime = System.currentTimeMillis();
        // The four strings are forwarded by position to loginWithCredentials, so their order must
        // match that method's parameters.
        repository.loginWithCredentials(first, second, third, fourth);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
