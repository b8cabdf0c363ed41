/*
 * Base for requests built from a Context; it keeps only the application context, not the one
 * passed in.
 */
package unnamed;

import android.content.Context;

public abstract class BaseRequest {
    protected final Context context;

    public BaseRequest(Context context) {
        this.context = context.getApplicationContext();
    }

    public abstract String getEndpoint();
}
