package com.syvetor.drama.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.DramaItem2;
import unnamed.DramaSearchView;

@RunWith(RobolectricTestRunner.class)
public class DramaSearchPresenterTest {

    @Test
    public void emptyKeywordAnswersTheEmptyResultWithoutSearching() {
        List<List<? extends DramaItem2>> results = new ArrayList<>();
        DramaSearchView view = new DramaSearchView() {
            @Override public void searchDramaResultCallback(List<? extends DramaItem2> list) { results.add(list); }
            @Override public void searchDramaTipCallback(List<? extends DramaItem2> list) { }
            @Override public void searchRecordListCallback(List<String> list) { }
            @Override public void guestYouLikeDramaListCallback(List<? extends DramaItem2> list) { }
            @Override public void allSeeDramaListCallback(List<? extends DramaItem2> list) { }
        };
        new DramaSearchPresenter(view).searchDrama("", "search");
        assertEquals(1, results.size());
        assertTrue(results.get(0).isEmpty());
    }
}
