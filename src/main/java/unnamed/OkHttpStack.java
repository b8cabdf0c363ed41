/*
 * Lets Volley send its requests through OkHttp by implementing Volley's HttpStack. performRequest
 * derives a client from the shared one using the request's timeout and copies the headers.
 * applyMethod, with buildRequestBody, picks the HTTP verb and body. The call runs synchronously,
 * and toProtocolVersion and toHttpEntity turn the OkHttp response into an Apache HttpResponse.
 */
package unnamed;

import com.android.volley.toolbox.HttpStack;
import com.android.volley.AuthFailureError;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class OkHttpStack implements HttpStack {
    /**
     * Base client; per-request clients come from it through newBuilder, so they share its
     * connection pool and dispatcher.
     */
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Maps Volley's Request.Method codes onto the builder: -1 is the deprecated get-or-post, 0
     * GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD and 7 PATCH. Codes 5 and 6 go out as a decoded method
     * name with no body, and any other code throws.
     */
    private static void applyMethod(Request.Builder builder, com.android.volley.Request<?> request) throws IOException,
            AuthFailureError {
        switch (request.getMethod()) {
            case -1:
                // A non-null legacy post body makes this a POST; with none, the builder keeps its
                // default GET.
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), postBody));
                    return;
                }
                return;
            case 0:
                builder.get();
                return;
            case 1:
                builder.post(buildRequestBody(request));
                return;
            case 2:
                builder.put(buildRequestBody(request));
                return;
            case 3:
                builder.delete();
                return;
            case 4:
                builder.head();
                return;
            case 5:
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                return;
            case 6:
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                return;
            case 7:
                builder.patch(buildRequestBody(request));
                return;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when Volley supplies no body; otherwise wraps the bytes with the request's
     * content type.
     */
    private static RequestBody buildRequestBody(com.android.volley.Request<?> request) throws AuthFailureError {
        byte[] body = request.getBody();
        if (body == null) {
            return null;
        }
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }

    /**
     * Maps an OkHttp protocol to Apache version numbers, so HTTP_2 becomes 2.0 and SPDY_3 becomes
     * 3.1; any other protocol throws IllegalAccessError.
     */
    private static ProtocolVersion toProtocolVersion(Protocol protocol) {
        switch (protocol) {
            case HTTP_1_0:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
            case HTTP_2:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
            case SPDY_3:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);
            default:
                throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The entity wraps OkHttp's live byte stream, not a buffered copy, so the body is read only as
     * Volley consumes it. The length is -1 when OkHttp does not know it. Only the top-level type
     * is kept, so text/html; charset=utf-8 becomes text.
     */
    private static HttpEntity toHttpEntity(Response response) throws IOException {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = response.body();
        entity.setContent(body.byteStream());
        entity.setContentLength(body.contentLength());
        entity.setContentEncoding(response.header(StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (body.contentType() != null) {
            entity.setContentType(body.contentType().type());
        }
        return entity;
    }

    @Override
    public HttpResponse performRequest(com.android.volley.Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        // The same Volley timeout applies to connect, read and write separately; for example, 2500
        // ms allows up to 2500 ms for each phase, not in total.
        int timeoutMs = request.getTimeoutMs();
        OkHttpClient client = this.client.newBuilder().readTimeout(timeoutMs, TimeUnit.MILLISECONDS).connectTimeout(timeoutMs, TimeUnit.MILLISECONDS).writeTimeout(timeoutMs, TimeUnit.MILLISECONDS).build();
        Request.Builder okHttpRequestBuilder = new Request.Builder();
        // Uses addHeader, so a name present in both the request headers and additionalHeaders is
        // sent twice.
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            okHttpRequestBuilder.addHeader(header.getKey(), header.getValue());
        }
        for (Map.Entry<String, String> header2 : additionalHeaders.entrySet()) {
            okHttpRequestBuilder.addHeader(header2.getKey(), header2.getValue());
        }
        applyMethod(okHttpRequestBuilder, request);
        // execute blocks the calling thread until the response headers arrive.
        Response okHttpResponse = client.newCall(okHttpRequestBuilder.url(request.getUrl()).build()).execute();
        BasicHttpResponse response = new BasicHttpResponse(new BasicStatusLine(toProtocolVersion(okHttpResponse.protocol()), okHttpResponse.code(), okHttpResponse.message()));
        response.setEntity(toHttpEntity(okHttpResponse));
        Headers responseHeaders = okHttpResponse.headers();
        int i = 0;
        int size = responseHeaders.size();
        // Copies response headers by index, so repeated names stay separate headers; a null name
        // is skipped.
        while (i < size) {
            String name = responseHeaders.name(i);
            String value = responseHeaders.value(i);
            if (name != null) {
                response.addHeader(new BasicHeader(name, value));
            }
            i++;
        }
        return response;
    }
}
