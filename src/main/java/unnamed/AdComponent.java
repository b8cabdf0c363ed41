/*
 * Base for ad units that share one AdParams instance. The convenience methods preload,
 * show(Activity) and reset forward to the abstract load, display and cleanup, while pause and
 * prepare default to doing nothing. getParams and getAdParams return the same object.
 */
package unnamed;

import android.app.Activity;

public abstract class AdComponent {
    protected final AdParams params;

    public AdComponent(AdParams params) {
        this.params = params;
    }

    public AdParams getParams() {
        return params;
    }

    public AdParams getAdParams() {
        return params;
    }

    /**
     * Writes into the shared params, so a subclass that reads params sees the new listener.
     */
    public void setListener(AdListener4 listener) {
        params.setListener(listener);
    }

    public void preload() {
        load();
    }

    public void show(Activity activity) {
        display(activity);
    }

    public void reset() {
        cleanup();
    }

    public void pause() {
    }

    public void prepare() {
    }

    public abstract void load();

    public abstract void show();

    public abstract void show(Activity activity, AdParams adParams);

    public abstract void display(Activity activity);

    public abstract boolean isReady();

    public abstract void resume();

    public abstract void destroy();

    public abstract void cleanup();

    public abstract void recycle();

    public abstract void attachActivity(Activity activity);

    public abstract AdInfo3 getAdInfo();
}
