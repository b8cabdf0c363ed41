/*
 * Chain-of-handlers contract: each handler links to a next one and exposes a boolean-returning
 * loadAd.
 */
package unnamed;

import android.content.Context;

public interface Handler2 {

    void setNext(Handler2 next);

    Handler2 getNext();

    boolean loadAd(Context context, String adUnitId);
}
