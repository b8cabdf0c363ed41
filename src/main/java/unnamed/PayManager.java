/*
 * Keeps one process-wide PayCallback in an eagerly created singleton; it is null until set, and
 * each set replaces the previous one.
 */
package unnamed;

public class PayManager {

    private static final PayManager instance = new PayManager();
    private PayCallback callback;

    public static PayManager getInstance() {
        return instance;
    }

    public PayCallback getCallback() {
        return callback;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }
}
