/*
 * Extends ApplicationProvider with a city lookup, status and error codes, and an authorization
 * check answered through a Boolean callback.
 */
package unnamed;

import android.content.Context;

public interface AdSdkContract extends ApplicationProvider {

    String getCurrentCity();

    int getStatusCode(Context context);

    void checkAuthorization(Context context, ResultCallback6<Boolean> callback);

    int getErrorCode(Context context);
}
