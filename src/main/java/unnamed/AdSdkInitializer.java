/*
 * Answers the ad SDK's AdSdkContract queries, using BaseApplicationHolder to hold the application.
 * The current city comes from the UserInfo of the UserService found through ServiceLocator2. The
 * status and error codes are both the constant -1. The authorization check reports failure
 * straight away through its callback, inside the same call. setApplication only hands the
 * application to the base holder.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class AdSdkInitializer extends BaseApplicationHolder implements AdSdkContract {
    @Override
    public String getCurrentCity() {
        long startTime = System.currentTimeMillis();
        String city = null;
        // A missing UserInfo leaves city null, so callers must accept a null city as well as a
        // real one.
        UserInfo userInfo = ServiceLocator2.get(UserService.class).getUserInfo();
        if (userInfo != null) {
            city = userInfo.getCurrentCity();
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return city;
    }

    @Override
    public int getStatusCode(Context context) {
        long startTime = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the fixed value -1 whatever context is passed, and the context is never read.
        return -1;
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        // The base holder stores the application, so this must run before anything reads it from
        // BaseApplicationHolder.
        super.setApplication(application);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void checkAuthorization(Context context, ResultCallback6<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        // A null callback is skipped, which makes the call a no-op apart from the timing.
        if (callback != null) {
            // Fails every time, before the method returns, so callers never get onSuccess from
            // this implementation.
            callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getErrorCode(Context context) {
        long startTime = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Like getStatusCode, this ignores the context and always gives -1.
        return -1;
    }
}
