/*
 * Tests DramaSearchPresenter against a DramaSearchView that records each search result list and
 * the last search-record list. Searching on an empty keyword is checked on the calling thread.
 * Saved and cleared records are checked through loadUntil, which reloads until the expected list
 * shows up.
 */
package com.syvetor.drama.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.DramaItem2;
import unnamed.MmkvManager;
import unnamed.DramaSearchView;

@RunWith(RobolectricTestRunner.class)
public class DramaSearchPresenterTest {

    // Every hidden key reads "": other tests read their own values under the same key.
    @After
    public void forgetTheRecords() {
        // Removes the saved records after each test, so the next test starts with none.
        MmkvManager.getInstance().getMmkv("").removeValueForKey("");
    }

    /**
     * Each searchDramaResultCallback call adds one entry, so the size counts how often the view
     * was answered.
     */
    private final List<List<? extends DramaItem2>> results = new ArrayList<>();
    /**
     * volatile because the callback may set it on another thread while loadUntil reads it on the
     * test thread.
     */
    private volatile List<String> records;

    private final DramaSearchView view = new DramaSearchView() {
        @Override public void searchDramaResultCallback(List<? extends DramaItem2> list) { results.add(list); }
        @Override public void searchDramaTipCallback(List<? extends DramaItem2> list) { }
        @Override public void searchRecordListCallback(List<String> list) { records = list; }
        @Override public void guestYouLikeDramaListCallback(List<? extends DramaItem2> list) { }
        @Override public void allSeeDramaListCallback(List<? extends DramaItem2> list) { }
    };

    // Saving runs on the app's executor and loading on Rx's io thread: load until the expected list comes back.
    private List<String> loadUntil(DramaSearchPresenter presenter, List<String> expected) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            // Cleared before each load, so a list from an earlier round is not taken for the
            // answer to this one.
            records = null;
            presenter.loadSearchRecords();
            // Waits up to 20 times 10 ms. The main looper is idled each time, so a result
            // delivered there reaches the view.
            for (int j = 0; j < 20 && records == null; j++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            if (expected.equals(records)) {
                break;
            }
        }
        // Returns whatever the last load gave, including null or a different list, so the
        // assertion shows the mismatch. The worst case is 100 rounds of about 200 ms each.
        return records;
    }

    @Test
    public void emptyKeywordAnswersTheEmptyResultWithoutSearching() {
        // The result is checked with no looper idling, so an empty keyword must answer
        // synchronously, with an empty list.
        new DramaSearchPresenter(view).searchDrama("", "search");
        assertEquals(1, results.size());
        assertTrue(results.get(0).isEmpty());
    }

    @Test
    public void searchRecordsAreKeptAndCleared() throws InterruptedException {
        DramaSearchPresenter presenter = new DramaSearchPresenter(view);
        List<String> saved = Arrays.asList("sweet love", "the heir");

        presenter.saveSearchRecords(saved);
        assertEquals(saved, loadUntil(presenter, saved));

        presenter.clearRecordsAsync();
        assertEquals(Collections.emptyList(), loadUntil(presenter, Collections.emptyList()));
    }
}
