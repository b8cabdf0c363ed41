/*
 * Sends JSON POST requests asynchronously through one lazily built OkHttp client and turns each
 * reply into either a success callback carrying the parsed JSON or an error callback carrying a
 * CommonServerError. enqueuePost builds the body, optionally passing it through
 * GZEncodeUtils.aEn3. Its response handler reads the body, decodes it when needed, pulls a nested
 * object holding status and error code, and routes the reply on those two values. postCompressed
 * is the entry point that always takes the encoded path. The two detail helpers are called on
 * every outcome and do their work only when DebugFlags.isDebug() is true.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    public static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final int STATUS_OK = 1;
    /**
     * Shared by every request so that connections and threads are pooled; set on the first
     * getHttpClient call.
     */
    private static OkHttpClient client;

    public static OkHttpClient getHttpClient() {
        // Built once with a 10 second connect timeout and with retry on connection failure; later
        // calls return the same instance.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }

    /**
     * Assembles labelled strings for the request method, URL, the sent JSON (empty when json is
     * null) and the parsed reply, only in debug builds.
     */
    private static void logSuccessDetails(@NonNull Call call, JSONObject json, JSONObject response) {
        if (DebugFlags.isDebug()) {
            String SEPARATOR = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String TITLE = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            Request request = call.request();
            String PREFIX_METHOD = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String method = PREFIX_METHOD + request.method();
            String URL = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + request.url();
            String PARAM = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String param = PARAM + (json == null ? "" : json.toString());
            String RESULT = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String result = RESULT + response;
            String END_SPRATOR = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        }
    }

    /**
     * Same as the success variant, but the result text is the exception message rather than a
     * reply body.
     */
    private static void logFailureDetails(@NonNull Call call, JSONObject json, Exception e) {
        if (DebugFlags.isDebug()) {
            String SEPARATOR = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String TITLE = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            Request request = call.request();
            String PREFIX_METHOD = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String method = PREFIX_METHOD + request.method();
            String URL = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + request.url();
            String PARAM = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String param = PARAM + (json == null ? "" : json.toString());
            String RESULT = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String result = RESULT + e.getMessage();
            String END_SPRATOR = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        }
    }

    /**
     * Returns the Call at once so the caller can cancel it; the listeners fire later on OkHttp's
     * background thread, never on the calling thread. Either listener may be null, in which case
     * that outcome is dropped after the detail helper runs.
     */
    public static Call enqueuePost(boolean encryptedRequest, String url, JSONObject json,
                                   Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        Request.Builder builder = new Request.Builder().url(url);
        // With no JSON no body is attached, so OkHttp's builder leaves the method as GET.
        if (json != null) {
            String MEDIA_TYPE = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            MediaType JSON_MEDIA_TYPE = MediaType.parse(MEDIA_TYPE);
            RequestBody body;
            // The encoded path sends the bytes from aEn3 and the plain path sends the JSON text,
            // both under the same media type.
            if(encryptedRequest){
                byte[] buf = GZEncodeUtils.aEn3(json.toString());
                body = RequestBody.create(buf, JSON_MEDIA_TYPE);
            } else{
                body = RequestBody.create(json.toString(), JSON_MEDIA_TYPE);
            }
            builder.post(body);
        }
        Request request = builder.build();
        final Call call = getHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                logFailureDetails(call, json, e);
                if (onError != null) {
                    CommonServerError error = new CommonServerError();
                    error.setResponse(e.toString());
                    onError.onError(error);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // A null body is handled in the final else branch with a fixed message.
                ResponseBody responseBody = response.body();
                CommonServerError cse = null;
                if (responseBody != null) {
                    JSONObject resToJson = null;
                    JSONObject errorJsonData = null;
                    // Both stay 0 unless the nested object is read, so a reply without it can
                    // never meet the success test.
                    int status = 0;
                    int errorCode = 0;
                    try {
                        // string() consumes the body, so it is read exactly once and kept in str.
                        String str = responseBody.string();
                        if(encryptedRequest){
                            String RESPONSE_PREFIX = StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            );
                            String RESPONSE_SUFFIX = StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            );
                            // Plain bodies are parsed as they are; others are decoded first
                            if(str.startsWith(RESPONSE_PREFIX) && str.endsWith(RESPONSE_SUFFIX)){
                                resToJson = new JSONObject(str);
                            }else{
                                try {
                                    // If the decoded text is not valid JSON, the raw text is
                                    // parsed instead; any other exception from aDe3 falls to the
                                    // outer catch.
                                    resToJson = new JSONObject(GZEncodeUtils.aDe3(str));
                                } catch (JSONException e){
                                    resToJson = new JSONObject(str);
                                }
                            }
                        }else{
                            resToJson = new JSONObject(str);
                        }

                        try {
                            // getJSONObject throws when the key is missing or not an object, which
                            // sends the reply to the inner catch as an error.
                            errorJsonData = resToJson.getJSONObject(
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    )
                            );
                            String STATUS = StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            );
                            // optInt yields 0 for a missing status, which differs from STATUS_OK
                            // and so counts as a failure.
                            status = errorJsonData.optInt(STATUS);
                            String ERROR_CODE = StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            );
                            // A missing error code defaults to 0, meaning no error.
                            errorCode = errorJsonData.optInt(ERROR_CODE, 0);
                        } catch (Exception e) {
                            cse = new CommonServerError();
                            // Parsing already succeeded to reach this point, so resToJson is set
                            // and the whole reply text becomes the message.
                            if (resToJson != null) {
                                cse.setMessage(resToJson.toString());
                            } else {
                                cse.setMessage(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        // Only reading or parsing can throw here, and each fails before resToJson
                        // is assigned, so the exception message is used.
                        cse = new CommonServerError();
                        if (resToJson != null) {
                            cse.setMessage(resToJson.toString());
                        } else {
                            cse.setMessage(e.getMessage());
                        }
                    }
                    if (cse != null) {
                        logFailureDetails(call, json, cse);
                        if(onError != null){
                            onError.onError(cse);
                        }
                    } else {
                        // Success needs both checks: status 1 with code 0 succeeds, while status 1
                        // with code 5, or status 0 with code 0, goes to onError.
                        if (status == STATUS_OK && errorCode == 0) {
                            logSuccessDetails(call, json, resToJson);
                            if (onSuccess != null) {
                                onSuccess.onSuccess(resToJson);
                            }
                        } else {
                            // The reply parsed correctly, so it is logged with the success details
                            // even though it is reported as an error.
                            logSuccessDetails(call, json, resToJson);
                            if (onError != null) {
                                // errorJsonData is non-null here because cse stays null only when
                                // getJSONObject succeeded.
                                CommonServerError error = createServerError(errorJsonData, resToJson.toString(), status);
                                onError.onError(error);
                            }
                        }
                    }
                } else {
                    // An absent body gets a fixed message and no status or code.
                    CommonServerError cse2 = new CommonServerError();
                    String EMPTY_RESPONSE_MESSAGE = StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                    cse2.setMessage(EMPTY_RESPONSE_MESSAGE);
                    logFailureDetails(call, json, cse2);
                    if(onError != null){
                        onError.onError(cse2);
                    }
                }
            }
        });
        return call;
    }

    /**
     * Copies the error code (0 when absent) and message from the nested object, together with the
     * status from the caller and the full reply text, into one error. The constructor text is a
     * prefix followed by the nested object.
     */
    private static CommonServerError createServerError(JSONObject errorJsonData, String response, int status) {
        String ERROR_CODE = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        int errorCode = errorJsonData.optInt(ERROR_CODE);
        String MESSAGE = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String message = errorJsonData.optString(MESSAGE);
        String MSG_PREFIX = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        CommonServerError e = new CommonServerError(MSG_PREFIX + errorJsonData);
        e.setStatus(status);
        e.setErrorCode(errorCode);
        e.setMessage(message);
        e.setResponse(response);
        return e;
    }

    /**
     * Always uses the encoded request path; the reply is decoded unless it already matches the
     * plain prefix and suffix test.
     */
    public static Call postCompressed(final String url, final JSONObject json, final Callbacks.SuccessListener<JSONObject> onSuccess,
                                      final Callbacks.ErrorListener onError) {
        return enqueuePost(true, url, json, onSuccess, onError);
    }
}
