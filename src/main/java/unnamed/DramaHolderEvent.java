/*
 * Immutable event pairing a target View with an integer radius, both fixed at construction.
 */
package unnamed;

import android.view.View;

public class DramaHolderEvent {
    public final View targetView;
    public final int radius;

    public DramaHolderEvent(View targetView, int radius) {
        this.targetView = targetView;
        this.radius = radius;
    }
}
