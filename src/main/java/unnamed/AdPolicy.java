/*
 * Declares ad gating: init, an allow check, recording a show under a position flag, and state
 * lookups annotated to return non-null holders.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdPolicy {
    @NonNull
    PositionConfigHolder checkAdState(String adId, boolean checkEnabled);

    void markShown(String adId, int positionFlag);

    @NonNull
    PositionConfigHolder queryAdState(String adId, int positionFlag);

    void init(Context context);

    boolean isAdAllowed(String adId);
}
