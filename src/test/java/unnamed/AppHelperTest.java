/*
 * Checks that sharing a title and a link starts a chooser activity from the application context;
 * the holder is set up first because the started activity is looked up on the application.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Text shared from the news pages, which hand it to AppHelper.share. */
@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    @Test
    public void sharingTextOpensTheChooser() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());

        AppHelper.share("title", "https://example.com/a");

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
    }
}
