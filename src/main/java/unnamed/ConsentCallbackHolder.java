/*
 * Contract for resetting consent state with a Context and fetching a Boolean consent result
 * through a Callback2.
 */
package unnamed;

import android.content.Context;

public interface ConsentCallbackHolder {

    void reset(Context context);

    void fetchConsent(Callback2<Boolean> callback);
}
