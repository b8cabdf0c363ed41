/*
 * Holds a context, a container and a factory, and turns them into an AdView2 on demand.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public class AdViewBuilder {
    private final Context context;
    private final ViewGroup container;
    private final AdViewFactory factory;

    public AdViewBuilder(Context context, ViewGroup container, AdViewFactory factory) {
        this.context = context;
        this.container = container;
        this.factory = factory;
    }

    /**
     * Returns null when no factory was given; otherwise each call asks the factory again rather
     * than reusing an earlier view.
     */
    public AdView2 build() {
        return factory == null ? null : factory.createView(context, container);
    }
}
