/*
 * Checks that both WebViewHelper setups leave a DWebView's mixed-content mode at
 * MIXED_CONTENT_NEVER_ALLOW, so a secure page does not load plain HTTP resources.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.webkit.WebSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bothSetupsKeepPlainHttpOutOfSecurePages() {
        DWebView webView = new DWebView(context, null);
        WebViewHelper.initWebView(webView, false, null);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());

        // A second, fresh view is used so the first setup's settings cannot make this check pass.
        DWebView databaseWebView = new DWebView(context, null);
        WebViewHelper.initWebViewWithDatabase(context, databaseWebView, false);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, databaseWebView.getSettings().getMixedContentMode());
    }
}
