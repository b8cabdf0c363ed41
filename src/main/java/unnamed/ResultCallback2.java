/*
 * Abstract callback tied to the RequestBuilder2 given at construction, which getConfig returns;
 * onResult takes an error code and an optional message and returns a boolean.
 */
package unnamed;

import androidx.annotation.Nullable;

public abstract class ResultCallback2 {
    private final RequestBuilder2 config;

    public ResultCallback2(RequestBuilder2 config) {
        this.config = config;
    }

    public abstract boolean onResult(int errorCode, @Nullable String msg);

    public RequestBuilder2 getConfig() {
        return config;
    }
}
