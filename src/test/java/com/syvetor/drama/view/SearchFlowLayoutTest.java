/*
 * Checks that adding an eleventh search record to SearchFlowLayout, before its ten tags are laid
 * out, puts the new record first and drops the oldest.
 */
package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchFlowLayoutTest {

    // The tag views are not laid out here: their text colour is a hidden string (empty here), which no colour parses.
    @Test
    public void aSearchBeforeTheTenRecordsAreLaidOutDropsTheOldest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SearchFlowLayout layout = new SearchFlowLayout(activity);
        List<String> records = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            records.add("record " + i);
        }

        layout.setTags(records);
        assertTrue(layout.addTag("new"));

        // With records 0 to 9 set, the expected list is "new" followed by record 0 to record 8:
        // record 9, the last, is dropped and the count stays at ten.
        List<String> expected = new ArrayList<>(records.subList(0, 9));
        expected.add(0, "new");
        assertEquals(expected, layout.getTags());
    }
}
