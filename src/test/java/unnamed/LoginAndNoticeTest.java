/*
 * Checks that LoginManager answers a second user-info request made from inside the error callback
 * of a first one, while that callback still holds the main thread. The test then drives the
 * Robolectric main looper until the second callback fires or ten seconds pass, and expects exactly
 * one answer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoginAndNoticeTest {

    /** The user-info request fails here (its URL is hidden); a caller asks again from its error callback. */
    @Test
    public void aRequestMadeWhileFailuresAreDeliveredIsAnswered() throws Exception {
        LoginManager.clearInstance();
        LoginManager manager = LoginManager.getInstance();
        // Success and error both count, since the test only checks that the retry is answered at
        // all, and answered once.
        AtomicInteger secondAnswers = new AtomicInteger();
        LoginCallback2 second = new LoginCallback2() {
            public void onSuccess(UserInfo3 userInfo) { secondAnswers.incrementAndGet(); }
            public void onError(String error) { secondAnswers.incrementAndGet(); }
        };
        manager.requestUserInfo(new LoginCallback2() {
            public void onSuccess(UserInfo3 userInfo) { }
            public void onError(String error) {
                manager.requestUserInfo(second);
                try {
                    Thread.sleep(300); // the UI thread is still busy while the worker queues the retry
                } catch (InterruptedException ignored) {
                }
            }
        });

        long end = System.currentTimeMillis() + 10_000;
        // Each pass runs the main looper's queued work and sleeps 10 ms so other threads can post
        // back. The 10 s deadline ends the loop if no answer comes, and the assert then fails with
        // 0.
        while (secondAnswers.get() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(1, secondAnswers.get());
    }
}
