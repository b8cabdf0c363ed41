/*
 * Delivers one TimedValue result, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface CacheResultCallback {
    void onResult(@Nullable TimedValue value);
}
