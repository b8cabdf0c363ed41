/*
 * Declares a paired setup and teardown step, each given an Android Context.
 */
package unnamed;

import android.content.Context;

public interface AdLifecycle {

    void init(Context context);

    void release(Context context);
}
