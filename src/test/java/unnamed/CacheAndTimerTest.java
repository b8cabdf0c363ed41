/*
 * Tests three separate helpers: the asynchronous catalog save to the key-value store, a pausable
 * count-down timer's progress across a pause and a restart, and a display-name lookup through a
 * content provider. The save runs off the test thread, so the store is polled. The timer runs on
 * the main looper, so time moves only when the looper is idled. The lookup goes to a provider
 * registered with Robolectric's resolver.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CacheAndTimerTest {

    @Test
    public void aSavedCatalogStoresEachCategoryBesidesTheIndex() throws InterruptedException {
        Catalog.Category category = new Catalog.Category();
        category.setTitle("A");
        Catalog catalog = new Catalog();
        catalog.setCategories(new ArrayList<>());
        catalog.getCategories().add(category);
        // The save is asynchronous, so the value is polled for up to 100 rounds of 20 ms, about 2
        // s.
        MmkvCache.saveRecordSetAsync(catalog);
        // The store name is a hidden string (empty here); each category is kept under its title.
        String stored = null;
        for (int i = 0; i < 100 && stored == null; i++, Thread.sleep(20)) {
            stored = MmkvOpener.openStore("").decodeString("A");
        }
        // String.valueOf turns a timeout's null into "null", so the check fails instead of
        // throwing; the stored JSON must hold the quoted title.
        assertTrue(String.valueOf(stored).contains("\"A\""));
    }

    @Test
    public void pausingBetweenTicksKeepsTheTimeSinceTheLastTick() {
        // -1 means no progress has been reported yet.
        long[] progress = {-1};
        // Runs 1000 ms in all and ticks every 100 ms.
        PausableCountDownTimer timer = new PausableCountDownTimer(1000, 100) {
            @Override
            public void onProgress(long elapsedMillis) {
                progress[0] = elapsedMillis;
            }

            @Override
            public void onFinished(long finishedMillis) {
            }
        };
        timer.start();
        // After 250 ms the timer is paused and started again at once. The expected progress is the
        // elapsed time at the pause, 250, not a multiple of the 100 ms interval.
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        timer.pause();
        timer.start();
        // Idling without a duration runs only the tasks that are already due, so the progress
        // checked is the time carried over the pause.
        ShadowLooper.idleMainLooper();
        assertEquals(250, progress[0]);
    }

    @Test
    public void aDisplayNameLookupThatFindsNoRowGivesNull() {
        // The provider answers every query with an empty cursor over the requested columns, so the
        // lookup finds no row.
        ShadowContentResolver.registerProviderInternal("media.empty", new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                return new MatrixCursor(columns);
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String where, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
        assertNull(PlayerUtils2.getDisplayName(RuntimeEnvironment.getApplication(), Uri.parse("content://media.empty/video/1")));
    }
}
