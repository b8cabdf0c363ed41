/*
 * Lifecycle hooks for a DWebView: setup with an InjectJsContainer, then teardown.
 */
package unnamed;

import wendu.dsbridge.DWebView;

public interface WebBridge {

    void onCreate(DWebView dWebView, InjectJsContainer injectJsContainer);

    void onDestroy(DWebView dWebView);
}
