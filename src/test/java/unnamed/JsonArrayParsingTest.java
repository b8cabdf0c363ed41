package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** JSON array text read into the app's own array type. */
@RunWith(RobolectricTestRunner.class)
public class JsonArrayParsingTest {

    @Test
    public void anArrayReadFromTextHoldsItsElements() throws Exception {
        // The tokener drops a leading byte-order mark, a hidden string (empty here): it drops whatever comes first.
        JsonArrayWrapper array = new JsonArrayWrapper("\ufeff[\"a\",\"b\"]");

        assertEquals(2, array.length());
        assertEquals("b", array.getString(1));
    }
}
