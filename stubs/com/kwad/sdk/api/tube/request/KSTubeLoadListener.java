// Stand-in for the Kuaishou ad SDK (not served): the callback of a drama (tube) request.
package com.kwad.sdk.api.tube.request;

public interface KSTubeLoadListener {
    void onSuccess(KSTubeResult result);

    void onError(int code, String msg);
}
