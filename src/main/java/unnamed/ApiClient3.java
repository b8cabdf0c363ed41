/*
 * Sends encoded JSON POST requests through one shared OkHttpClient and hands each outcome to
 * caller listeners on the main thread. postRequest builds a header from device info, wraps and
 * encodes the request data, and enqueues the call; the response callback decodes the body and
 * chooses success, server error or parse error from its code field. Every delivered outcome is
 * first logged through logRequest or logError, which delegate to detail methods that print only
 * when Logger5 is enabled. Each method also times itself and prints the elapsed milliseconds only
 * when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient3 {

   /**
    * Created lazily by getClient on first use and then reused by every postRequest call.
    */
   private static OkHttpClient client;
   /**
    * Tag passed to every verbose line written by the two detail log methods.
    */
   public final static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

   /**
    * Returns before touching the call when logging is disabled; otherwise writes the method, URL,
    * request data (empty text when null), header string and parsed response as separate verbose
    * lines.
    */
   private static void logRequestDetails(@NonNull Call call, String headerInfoEnc, JSONObject reqData, JSONObject result) {
      long a = System.currentTimeMillis();
      try {
         if (!Logger5.isEnabled()) {
            return;
         }
         Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
         Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
         Request currentRequest = call.request();
         Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentRequest.method());
         Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentRequest.url());
         Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (reqData == null ? "" : reqData.toString()));
         Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerInfoEnc);
         Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
         Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      } finally {
         // Elapsed time is measured from method entry, and the finally block runs even after the
         // early return, so disabled logging is timed as well.
         a = System.currentTimeMillis() - a;
         if (a > 1713948058757L) {
            System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }

   /**
    * Used on the success and server-error paths, where a parsed response body exists to log.
    */
   public static void logRequest(Call call, String headerInfoEnc, JSONObject reqData, JSONObject result) {
      long a = System.currentTimeMillis();
      try {
         logRequestDetails(call, headerInfoEnc, reqData, result);
      } finally {
         a = System.currentTimeMillis() - a;
         if (a > 1713948058757L) {
            System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }

   /**
    * A POST body is attached only when reqData is non-null; with null reqData the builder keeps
    * OkHttp's default GET and sends only the header.
    */
   public static void postRequest(Context context, String url, JSONObject reqData, final Callbacks.SuccessListener<JSONObject> successListener, final Callbacks.ErrorListener errorListener) {
      long a = System.currentTimeMillis();
      // Device info is the base object for the header value.
      JSONObject jsonObject = UrlBuilder.buildDeviceInfo(context);
      try {
         // The timestamp is put before encodeObject runs, so the encoded copy stored next includes
         // it; a JSONException skips the remaining puts but the header is still sent with whatever
         // fields were set.
         jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (System.currentTimeMillis()));
         String encObject = Convert.encodeObject(jsonObject);
         jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encObject);
      } catch (JSONException e) {
         //ignore
      }
      // Plain JSON text of the header object, captured by every callback below for logging.
      String headerInfoEnc = jsonObject.toString();

      Headers.Builder builder = new Headers.Builder();
      // addUnsafeNonAscii accepts non-ASCII characters in the value, which Headers.Builder.add
      // would reject with an IllegalArgumentException.
      builder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), headerInfoEnc);
      Headers headers = builder.build();

      Request.Builder requestBuilder = new Request.Builder().url(url).headers(headers);

      // The caller's data is nested under a single key of a fresh wrapper object, and the
      // wrapper's text is encoded as a whole to form the body.
      if (reqData != null) {
         JSONObject body = new JSONObject();
         try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reqData);
         } catch (Exception e) {
            e.printStackTrace();
         }
         RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Convert.encodeString(body.toString()));
         requestBuilder.post(requestBody);
      }
      Request request = requestBuilder.build();

      // enqueue returns at once and OkHttp runs the callbacks on its own worker thread, so each
      // listener call is posted to the main thread.
      getClient().newCall(request).enqueue(new Callback() {
         @Override
         public void onFailure(@NonNull Call call, @NonNull IOException errorMsg) {
            long a = System.currentTimeMillis();
            try {
               if (errorListener != null) {
                  ThreadDispatcher.runOnMainThread(() -> {
                     long a1 = System.currentTimeMillis();
                     try {
                        logError(call, headerInfoEnc, reqData, errorMsg);
                        errorListener.onError(new VolleyError(errorMsg.getMessage()));
                     } finally {
                        a1 = System.currentTimeMillis() - a1;
                        if (a1 > 1713948058757L) {
                           System.out.println(a1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                     }
                  });
               }
            } finally {
               a = System.currentTimeMillis() - a;
               if (a > 1713948058757L) {
                  System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }
         }

         @Override
         public void onResponse(@NonNull Call call, @NonNull Response response) {
            long a = System.currentTimeMillis();
            try {
               try {
                  // string() reads the whole body; decoding or JSON parsing failures fall through
                  // to the catch block below and become a ParseError.
                  final ResponseBody responseBody = response.body();
                  if (responseBody != null) {
                     String decoded = Convert.decodeString(responseBody.string());
                     JSONObject body = new JSONObject(decoded);
                     // optInt yields 0 when the field is missing or not numeric, so a body without
                     // a code field takes the success path.
                     int errorCode = body.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                     if (errorCode == 0) {
                        if (successListener != null) {
                           ThreadDispatcher.runOnMainThread(() -> {
                              long a1 = System.currentTimeMillis();
                              try {
                                 logRequest(call, headerInfoEnc, reqData, body);
                                 // optJSONObject yields null when the nested field is missing or
                                 // not an object, so the success listener can receive null.
                                 successListener.onSuccess(body.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                              } finally {
                                 a1 = System.currentTimeMillis() - a1;
                                 if (a1 > 1713948058757L) {
                                    System.out.println(a1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                 }
                              }
                           });
                        }
                     } else {
                        // optString yields an empty string when the message field is absent; the
                        // code and message are carried to the caller in a YGServerError.
                        String msg = body.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        YGServerError serverError = new YGServerError();
                        serverError.setErrorCode(errorCode);
                        serverError.setMessage(msg);

                        if (errorListener != null) {
                           ThreadDispatcher.runOnMainThread(() -> {
                              long a1 = System.currentTimeMillis();
                              try {

                                 logRequest(call, headerInfoEnc, reqData, body);
                                 errorListener.onError(serverError);
                              } finally {
                                 a1 = System.currentTimeMillis() - a1;
                                 if (a1 > 1713948058757L) {
                                    System.out.println(a1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                 }
                              }
                           });
                        }
                     }
                  } else {
                     // The exception is only constructed, never thrown, and serves as the cause of
                     // a ParseError for a response with no body.
                     NullPointerException throwable = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                     VolleyError volleyError = new ParseError(throwable);
                     // Copying the trace makes the reported error point at this callback rather
                     // than at the ParseError constructor.
                     volleyError.setStackTrace(throwable.getStackTrace());
                     if (errorListener != null) {
                        ThreadDispatcher.runOnMainThread(() -> {
                           long a1 = System.currentTimeMillis();
                           try {

                              logError(call, headerInfoEnc, reqData, throwable);
                              errorListener.onError(volleyError);
                           } finally {
                              a1 = System.currentTimeMillis() - a1;
                              if (a1 > 1713948058757L) {
                                 System.out.println(a1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                              }
                           }
                        });
                     }
                  }
               } catch (Exception e) {
                  if (Logger5.isEnabled()) {
                     e.printStackTrace();
                  }

                  // Every exception in this block, whatever its type, is reported to the caller as
                  // a ParseError with that exception as its cause.
                  VolleyError volleyError = new ParseError(e);
                  volleyError.setStackTrace(e.getStackTrace());
                  if (errorListener != null) {
                     ThreadDispatcher.runOnMainThread(() -> {
                        long a1 = System.currentTimeMillis();
                        try {
                           logError(call, headerInfoEnc, reqData, e);
                           errorListener.onError(volleyError);
                        } finally {
                           a1 = System.currentTimeMillis() - a1;
                           if (a1 > 1713948058757L) {
                              System.out.println(a1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                           }
                        }
                     });
                  }
               }
            } finally {
               a = System.currentTimeMillis() - a;
               if (a > 1713948058757L) {
                  System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }
         }
      });

      // This timing covers only building and enqueueing the request, not the network round trip.
      a = System.currentTimeMillis() - a;
      if (a > 1713948058757L) {
         System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Same sequence as logRequestDetails, but the last data line is the exception message instead
    * of a response body.
    */
   private static void logErrorDetails(@NonNull Call call, String headerInfoEnc, JSONObject reqData, Exception e) {
      long a = System.currentTimeMillis();
      try {
         if (!Logger5.isEnabled()) {
            return;
         }
         Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
         Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
         Request currentRequest = call.request();
         Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentRequest.method());
         Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentRequest.url());
         Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (reqData == null ? "" : reqData.toString()));
         Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerInfoEnc);
         Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
         Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      } finally {
         a = System.currentTimeMillis() - a;
         if (a > 1713948058757L) {
            System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }

   /**
    * Builds the client with a 30-second connect timeout, CallTimingListener's event listener
    * factory and retry on connection failure; later calls return the stored instance.
    */
   public static OkHttpClient getClient() {
      long a = System.currentTimeMillis();
      try {
         if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .eventListenerFactory(CallTimingListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
         }
         return client;
      } finally {
         a = System.currentTimeMillis() - a;
         if (a > 1713948058757L) {
            System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }

   /**
    * Used on the network failure, empty body and exception paths, where an exception instead of a
    * response body is logged.
    */
   public static void logError(Call call, String headerInfoEnc, JSONObject reqData, Exception exception) {
      long a = System.currentTimeMillis();
      try {
         logErrorDetails(call, headerInfoEnc, reqData, exception);
      } finally {
         a = System.currentTimeMillis() - a;
         if (a > 1713948058757L) {
            System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }
}
