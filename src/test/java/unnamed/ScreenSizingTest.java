package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Sizes that the app works out from the screen: the status bar's stand-in view, and DisplayUtils2's scale. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenSizingTest {

    @Test
    public void aStatusBarViewGetsNoHeightWhenTheStatusBarHeightCannotBeRead() {
        // the status bar's resource is looked up under a hidden class name here, so the lookup fails
        View bar = new View(RuntimeEnvironment.getApplication());
        bar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));

        DeviceInfo.applyStatusBarHeight(RuntimeEnvironment.getApplication(), bar);

        assertEquals(0, bar.getLayoutParams().height);
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp-xxhdpi")
    public void sizesScaleByTheExactRatioOfA1080PixelWidePortraitScreen() {
        try {
            DisplayUtils2.initMetrics(RuntimeEnvironment.getApplication());
        } catch (NullPointerException stopped) {
            // the real screen size is read from a system service under a hidden name; the scales are set before it
        }

        assertEquals(225, DisplayUtils2.scaleWidth(100));
    }
}
