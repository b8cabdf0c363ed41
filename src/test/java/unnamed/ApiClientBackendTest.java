/*
 * Runs the two network clients against controlled transports: ApiClient.postCompressed against a
 * local stub server, and BaseApiClient with its request queue replaced by one that only captures
 * requests. The first test checks what reaches the server and that a reply without the envelope
 * ends at the error listener. The second delivers a parsed body by hand and checks the model
 * callback. A latch makes the test thread wait for Volley's asynchronous listeners.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;
import com.syvetor.basis.net.CommonServerError;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import stubbackend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class ApiClientBackendTest {

    @Test
    public void compressedPostReachesTheBackendAndABodyWithoutEnvelopeIsAnError() throws Exception {
        // The stub is started with this reply body; try-with-resources closes it even when an
        // assertion fails.
        try (StubBackend backend = StubBackend.startWith("{\"plain\":true}")) {
            JSONObject body = new JSONObject().put("drama", 1001);
            // A count of one, because exactly one of the two listeners is expected to fire.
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
            // The recorded request reads as method and path, and the body the stub recorded equals
            // the JSON text.
            assertEquals("POST /index", backend.requests().get(0).toString());
            assertEquals(body.toString(), backend.requests().get(0).body);
            assertNull(success.get());
            // A reply without the envelope becomes a CommonServerError whose message is the raw
            // reply text.
            assertTrue(failure.get() instanceof CommonServerError);
            assertEquals("{\"plain\":true}", failure.get().getMessage());
        }
    }

    @Test
    public void anErrorCodeFromTheServerReachesTheModelCallbackOnceAsAModelWithThatCode() throws Exception {
        AtomicReference<Request<?>> sent = new AtomicReference<>();
        // The anonymous subclass supplies the function name that the client requires.
        BaseApiClient client = new BaseApiClient(RuntimeEnvironment.getApplication()) {
            @Override
            public String getFunName() {
                return "drama";
            }
        };
        // Because add only captures the request, nothing is sent over the network, and the test
        // delivers the response itself.
        client.mRequestQueue = new RequestQueue(new NoCache(), request -> null) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                sent.set(request);
                return request;
            }
        };
        List<ApiResponse<BaseModel>> results = new ArrayList<>();

        // Every callback is collected, so a second delivery would show as a size of 2.
        client.post(null, "list", BaseModel.class, null, results::add);
        // The envelope's code key is a hidden string (empty here); Volley hands the parsed body to the request.
        ((ApiJsonRequest2) sent.get()).deliverResponse(new JSONObject().put("", 5));

        assertEquals(1, results.size());
        // The code 5 from the delivered body is expected on the model.
        assertEquals(5, results.get(0).data.getCode());
    }
}
