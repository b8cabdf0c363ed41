/*
 * Runs the program's StringRequest through a real Volley RequestQueue whose HTTP stack is faked. A
 * 200 body must reach the success listener, and a 500 must reach the error listener as Volley's
 * ServerError.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.NoCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {
    private RequestQueue queue;

    private RequestQueue queueAnswering(int status, String body) {
        // Answers every request with the same status and body without touching the network, and
        // ignores the request and headers.
        BaseHttpStack stack = new BaseHttpStack() {
            @Override
            public HttpResponse executeRequest(Request<?> request, Map<String, String> headers) {
                byte[] data = body.getBytes(StandardCharsets.UTF_8);
                return new HttpResponse(status, Collections.emptyList(), data.length, new ByteArrayInputStream(data));
            }
        };
        // No cache, one network thread, and an ExecutorDelivery that runs callbacks directly on
        // the delivering thread. Listeners therefore fire without idling the main looper, and the
        // latch can be awaited directly.
        queue = new RequestQueue(new NoCache(), new BasicNetwork(stack), 1, new ExecutorDelivery(Runnable::run));
        queue.start();
        return queue;
    }

    @After
    public void stopQueue() {
        if (queue != null) {
            queue.stop();
        }
    }

    @Test
    public void stringRequestDeliversTheBodyToItsSuccessListener() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> body = new AtomicReference<>();
        AtomicReference<VolleyError> failure = new AtomicReference<>();
        // This StringRequest is the class in this package, not Volley's toolbox class, which is
        // not imported.
        queueAnswering(200, "{\"a\":1}").add(new StringRequest("http://localhost/drama",
                response -> { body.set(response); done.countDown(); },
                error -> { failure.set(error); done.countDown(); }));

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNull(failure.get());
        assertEquals("{\"a\":1}", body.get());
    }

    @Test
    public void serverErrorReachesTheErrorListenerByItsOwnName() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<VolleyError> failure = new AtomicReference<>();
        // Volley's BasicNetwork turns a 5xx status into a ServerError, so only the error lambda is
        // expected to run.
        queueAnswering(500, "").add(new StringRequest("http://localhost/drama",
                response -> done.countDown(),
                error -> { failure.set(error); done.countDown(); }));

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(failure.get() instanceof ServerError);
    }
}
