/*
 * Logs OkHttp traffic and may rewrite one JSON-valued request header before sending. intercept
 * parses that header as a JSON object; if it holds a certain key, the key is dropped and the
 * header is replaced in a rebuilt request, otherwise the request goes out unchanged. The original
 * request is logged before chain.proceed and logged again with the response after it. Both log
 * methods do nothing unless Logger3.isEnabled(). They turn bodies into text through
 * readRequestBody and readResponseBody, which decode with the content type's charset or UTF-8.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoggingInterceptor implements Interceptor {
    /**
     * Returns the response body as text without consuming it. It returns an empty string when the
     * body is null or declares a length of 0; an unknown length of -1 is not treated as empty and
     * is still read.
     */
    private String readResponseBody(@Nullable ResponseBody responseBody) {
        long startTime = System.currentTimeMillis();
        if (responseBody == null) {
            String empty = "";
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713948063688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return empty;
        }
        BufferedSource source = responseBody.source();
        long contentLength = responseBody.contentLength();
        try {
            // Asks the source to buffer the whole body. An IOException is ignored, so whatever was
            // buffered up to that point is still decoded below.
            source.request(9223372036854775807L);
        }
        catch(IOException ignored) {
        }
        Buffer buffer = source.getBuffer();
        Charset charset = null;
        MediaType contentType = responseBody.contentType();
        if(contentType != null) {
            // charset(UTF_8) falls back to UTF-8 when the media type names no charset; the null
            // check at decode time covers a missing content type.
            charset = contentType.charset(StandardCharsets.UTF_8);
        }

        if(contentLength == 0) {
            String empty = "";
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713948063688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return empty;
        }

        // Read from a copy so the response body can still be consumed downstream
        String bodyText = buffer.clone().readString((charset == null ? StandardCharsets.UTF_8 : charset));
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948063688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bodyText;
    }

    /**
     * Runs after the response arrives. It reads the request body a second time together with the
     * response body, so one log entry holds both.
     */
    private void logResponse(Request request, Response response) {
        long startTime = System.currentTimeMillis();
        if(!Logger3.isEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713948063688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        HttpUrl url = request.url();
        String headerValue = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        String requestBody = this.readRequestBody(request.body());
        String responseBody = this.readResponseBody(response.body());
        Logger3.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method + StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + headerValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody + StringDecoder.decode(new byte[]{}, new byte[]{}) + responseBody + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948063688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs before the request is sent and logs the method, URL, header value and request body, but
     * not the response.
     */
    private void logRequest(Request request) {
        long startTime = System.currentTimeMillis();
        if(!Logger3.isEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713948063688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        HttpUrl url = request.url();
        String headerValue = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        String requestBody = this.readRequestBody(request.body());
        Logger3.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method + StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + headerValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948063688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the body into a new Buffer and decodes it. On an IOException the error is logged and
     * any bytes written before the failure are still decoded.
     */
    private String readRequestBody(@Nullable RequestBody requestBody) {
        long startTime = System.currentTimeMillis();
        if(requestBody == null) {
            String empty = "";
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713948063688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return empty;
        }

        Buffer buffer = new Buffer();
        Charset charset = null;
        try {
            requestBody.writeTo(buffer);
        }
        catch(IOException e) {
            Logger3.logErrorThrowableWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        MediaType contentType = requestBody.contentType();
        if(contentType != null) {
            charset = contentType.charset(StandardCharsets.UTF_8);
        }

        String bodyText = buffer.readString((charset == null ? StandardCharsets.UTF_8 : charset));
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948063688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bodyText;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        long startTime = System.currentTimeMillis();
        Request request = chain.request();
        Headers headers = request.headers();
        String headerValue = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Request modifiedRequest = null;
        // If the JSON header carries a certain key, strip it before sending; the original request is still logged
        try {
            // A null or empty header is replaced by a fixed default string before parsing, so a
            // missing header still yields a JSONObject. Any JSONException is logged and leaves
            // modifiedRequest null, so the request is sent as it came.
            JSONObject headerJson = new JSONObject(headerValue == null || headerValue.isEmpty() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : headerValue);
            if(headerJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                headerJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // set replaces every existing value of that header with the re-serialized JSON.
                // The request is then rebuilt around the new header set.
                Headers newHeaders = headers.newBuilder().set(StringDecoder.decode(new byte[]{}, new byte[]{}), headerJson.toString()).build();
                modifiedRequest = request.newBuilder().headers(newHeaders).build();
            }
        }
        catch(JSONException e) {
            Logger3.logErrorThrowableWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            modifiedRequest = null;
        }

        Request requestToSend = modifiedRequest == null ? request : modifiedRequest;
        this.logRequest(request);
        // If chain.proceed throws, the IOException propagates and no response entry is logged.
        Response response = chain.proceed(requestToSend);
        this.logResponse(request, response);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948063688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }
}
