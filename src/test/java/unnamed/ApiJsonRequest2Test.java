/*
 * Builds one request of each kind with no auth token and expects neither to carry any header. In
 * both constructors the token is the null in fourth place. An empty map shows that no token header
 * was added and that no other header was added by default either.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import com.android.volley.Request;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests built as JsonRequestSender and JsonApiRequest build theirs, here with no auth token. */
@RunWith(RobolectricTestRunner.class)
public class ApiJsonRequest2Test {

    @Test
    public void requestsWithoutAnAuthTokenAreBuiltWithoutTheTokenHeader() throws Exception {
        Request<?> request = new ApiJsonRequest2(Request.Method.POST, "http://localhost/api", new JSONObject(), null,
                response -> { }, error -> { });
        assertTrue(request.getHeaders().isEmpty());

        Request<?> plain = new JsonApiRequest.JsonResponseRequest(Request.Method.POST, "http://localhost/api",
                new JSONObject(), null, false, response -> { }, error -> { }, 0);
        assertTrue(plain.getHeaders().isEmpty());
    }
}
