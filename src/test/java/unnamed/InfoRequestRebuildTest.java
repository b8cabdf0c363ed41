package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The content feed's request options, copied through toBuilder and built again. */
@RunWith(RobolectricTestRunner.class)
public class InfoRequestRebuildTest {

    @Test
    public void aRebuiltRequestKeepsItsCachingEnabled() {
        InfoRequest request = InfoRequest.newBuilder("feed").setEnabled(true).build();

        assertTrue(request.toBuilder().build().getEnabled());
    }
}
