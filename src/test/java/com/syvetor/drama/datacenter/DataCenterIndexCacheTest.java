/*
 * Checks DataCenter's readers against an index stored in MMKV, and its list page cache against the
 * shadow clock. The first test stores an index JSON and calls four fetchers whose callbacks append
 * to one list in call order. It then drains the main looper, checks each value by position, and
 * reads the UserInfo2 back from the cache. The second test fills a page for one set of fetchList
 * arguments and lets a ticket request finish. It then moves the clock two seconds on and expects
 * the same arguments to return the new list.
 */
package com.syvetor.drama.datacenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DramaInfo;
import unnamed.DramaItem2;
import unnamed.MmkvManager;
import unnamed.UserInfo2;

/** The index that the screens read, served from its cache when no index answer has come in. */
@RunWith(RobolectricTestRunner.class)
public class DataCenterIndexCacheTest {

    // Every hidden key reads "": other tests read their own values under the same key.
    @After
    public void forgetTheCachedIndex() {
        MmkvManager.getInstance().getMmkv("").removeValueForKey("");
    }

    @Test
    public void readersAnswerFromTheCachedIndexWithoutTheBackend() {
        // Stamping dataTime with the current time dates the stored statistics to this run rather
        // than to a fixed moment.
        long now = System.currentTimeMillis();
        // The cache key and store name are hidden strings (empty here): JsonMmkvStore reads the index under "".
        MmkvManager.getInstance().getMmkv("").encode("", "{\"newUser\":true,\"withdrawGuide\":1002,\"userExp\":40,"
                + "\"userLevel\":5,\"firstUnlockAwardStatus\":1,\"balanceInfo\":{\"balance\":1.5},"
                + "\"userStatisticalData\":{\"dataTime\":" + now + ",\"todayViewEpisode\":6}}");
        DataCenter center = DataCenter.Companion.getInstance();
        List<Object> answers = new ArrayList<>();

        // Callbacks append in the order the fetchers answer: balance adds two values, new-user
        // one, red pocket two and exp and level two, seven in all, which the index-based checks
        // below rely on.
        center.fetchBalanceInfo(info -> { answers.add(info.balance); answers.add(info.showBalance); return null; });
        center.fetchIsNewUser(isNew -> { answers.add(isNew); return null; });
        center.checkNewUserRedPocket((show, guide) -> { answers.add(show); answers.add(guide); return null; });
        center.getUserExpAndLevel((exp, level) -> { answers.add(exp); answers.add(level); return null; });
        // Runs whatever the fetchers posted to the main looper; a callback delivered that way has
        // not run before this point.
        ShadowLooper.idleMainLooper();

        // From the JSON, balance 1.5 comes back as a Double and as the shown text "1.5". newUser
        // true answers fetchIsNewUser and the red pocket's show flag, withdrawGuide 1002 is the
        // guide, userExp 40 arrives as a long and userLevel 5 as an int.
        assertEquals(1.5, (Double) answers.get(0), 0.0);
        assertEquals("1.5", answers.get(1));
        assertEquals(true, answers.get(2));
        assertEquals(true, answers.get(3));
        assertEquals(1002, answers.get(4));
        assertEquals(40L, answers.get(5));
        assertEquals(5, answers.get(6));
        // Exactly seven answers: a fetcher that called back twice, from the cache and again from
        // the backend, would fail this.
        assertEquals(7, answers.size());

        // Reads the stored index as UserInfo2; todayViewEpisode 6 and newUser true come straight
        // from the JSON above.
        UserInfo2 cached = center.getDramaIndexByCache();
        assertNotNull(cached);
        assertEquals(6, cached.userStatisticalData.todayViewEpisode);
        assertTrue(cached.newUser);
    }

    /**
     * Builds a list item whose title derives from the id, with the romance type the fetchList
     * calls below also pass.
     */
    private static DramaItem2 drama(String id) {
        DramaItem2 item = new DramaItem2();
        item.gzdpDrama = new DramaInfo();
        item.gzdpDrama.id = id;
        item.gzdpDrama.title = "drama " + id;
        item.gzdpDrama.type = "romance";
        return item;
    }

    @Test
    public void aTicketRequestLeavesThePageCacheToAgeOnTheSameClock() {
        DataCenter center = DataCenter.Companion.getInstance();
        List<String> none = Collections.emptyList();
        // Fills the page for these arguments with drama 1; the second call below repeats the same
        // key, list and type.
        DataCenter.Companion.fetchList(center, 1000L, none, 27, "romance", Collections.emptyList(),
                Collections.singletonList(drama("1")));
        new DataCenterRequestIndexNeedConfig1Success2(center).invoke(true); // an index answer has just come in
        List<Integer> tickets = new ArrayList<>();
        center.requestUserMovieTicket((current, total) -> { tickets.add(current); return null; });
        // Drains the looper until the ticket callback fires, at most 100 passes, so an answer that
        // arrives over several posted steps still lands before the check.
        for (int i = 0; i < 100 && tickets.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, tickets.size());

        // Moves Robolectric's system clock two seconds on, so the page holding drama 1 is now two
        // seconds old on the clock the later call reads.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        List<DramaItem2> page = DataCenter.Companion.fetchList(center, 1000L, none, 27, "romance",
                Collections.emptyList(), Collections.singletonList(drama("2")));

        // A single item with id 2 means the fresh list replaced the aged page, instead of drama 1
        // coming back from the cache.
        assertEquals(1, page.size());
        assertEquals("2", page.get(0).getDramaId());
    }
}
