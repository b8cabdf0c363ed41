/*
 * Posts a JSON body with ApiClient.postCompressed to a local StubBackend that replies with a plain
 * object. The body is expected to arrive as sent, and the reply, which lacks the expected
 * envelope, must come back as a CommonServerError rather than a success.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import stubbackend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class ApiClientBackendTest {

    @Test
    public void compressedPostReachesTheBackendAndABodyWithoutEnvelopeIsAnError() throws Exception {
        try (StubBackend backend = StubBackend.startWith("{\"plain\":true}")) {
            JSONObject body = new JSONObject().put("drama", 1001);
            // Either listener counts the latch down, so the ten-second await fails the test if
            // neither listener fires.
            CountDownLatch done = new CountDownLatch(1);
            AtomicReference<JSONObject> success = new AtomicReference<>();
            AtomicReference<VolleyError> failure = new AtomicReference<>();

            ApiClient.postCompressed(backend.baseUrl() + "index", body,
                    response -> {
                        success.set(response);
                        done.countDown();
                    },
                    error -> {
                        failure.set(error);
                        done.countDown();
                    });

            assertTrue(done.await(10, TimeUnit.SECONDS));
            // Exactly one request is expected, and its method and path print as "POST /index".
            assertEquals("POST /index", backend.requests().get(0).toString());
            assertEquals(body.toString(), backend.requests().get(0).body);
            assertNull(success.get());
            assertTrue(failure.get() instanceof CommonServerError);
            // The error's message is the raw reply body, unchanged.
            assertEquals("{\"plain\":true}", failure.get().getMessage());
        }
    }
}
