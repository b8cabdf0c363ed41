/*
 * Builds request URLs for the auto-strategy service and sends three kinds of request to it.
 * getNewUrl joins the current host, the function name and a path through UrlBuilder. The host is
 * chosen from the DeviceInfo4 status code at each call. Two requests send empty protobuf messages
 * and one sends an empty JSON body with its own retry settings. Responses and errors go only to
 * the listeners the caller passes in.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class AutoStrategyClient extends BaseApiClient {
    public AutoStrategyClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long j = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[] {}, new byte[] {});
        long j2 = System.currentTimeMillis();
        if (j2 - j > 1713948058326L) {
            System.out.println(j2 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return decode;
    }

    @Override
    public String getHost() {
        long j = System.currentTimeMillis();
        // A status code of 0 selects the first host string, and any other code selects the second.
        if (ServiceLocator2.get(DeviceInfo4.class).getStatusCode() == 0) {
            String decode = StringDecoder.decode(new byte[] {}, new byte[] {});
            long j2 = System.currentTimeMillis();
            if (j2 - j > 1713948058326L) {
                System.out.println(j2 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return decode;
        }
        String decode2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        long j3 = System.currentTimeMillis();
        if (j3 - j > 1713948058326L) {
            System.out.println(j3 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return decode2;
    }

    @Override
    public String getNewUrl(String str) {
        long j = System.currentTimeMillis();
        String combine = UrlBuilder.buildTimestampedString(getHost(), getFunName(), str);
        long j2 = System.currentTimeMillis();
        if (j2 - j > 1713948058326L) {
            System.out.println(j2 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return combine;
    }

    /**
     * true is passed by requestAutoStrategyFile and false by requestStrategyJson.
     */
    private String getAutoStrategyFilePath(boolean z) {
        long j = System.currentTimeMillis();
        if (z) {
            String decode = StringDecoder.decode(new byte[] {}, new byte[] {});
            long j2 = System.currentTimeMillis();
            if (j2 - j > 1713948058326L) {
                System.out.println(j2 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return decode;
        }
        String decode2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        long j3 = System.currentTimeMillis();
        if (j3 - j > 1713948058326L) {
            System.out.println(j3 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return decode2;
    }

    /**
     * requestAutoStrategy passes true here.
     */
    private String getAutoStrategyPath(boolean z) {
        long j = System.currentTimeMillis();
        if (z) {
            String decode = StringDecoder.decode(new byte[] {}, new byte[] {});
            long j2 = System.currentTimeMillis();
            if (j2 - j > 1713948058326L) {
                System.out.println(j2 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return decode;
        }
        String decode2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        long j3 = System.currentTimeMillis();
        if (j3 - j > 1713948058326L) {
            System.out.println(j3 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return decode2;
    }

    /**
     * The request message is built with no fields set and sent with method 1; the response is
     * parsed against the default AdAutoStrategyFileResponse instance, and the outcome reaches only
     * the given listeners.
     */
    public void requestAutoStrategyFile(
            Callbacks.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse>
                    successListener,
            Callbacks.ErrorListener errorListener) {
        long j = System.currentTimeMillis();
        String newUrl = getNewUrl(getAutoStrategyFilePath(true));
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder =
                AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ((ProtobufRequest) ProtobufRequest.newBuilder(
                        AppBootstrap.getApplication(),
                        AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setRequest(builder.build())
                .setUrl(newUrl)
                .setMethod(1)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build())
                .send();
        long j2 = System.currentTimeMillis();
        if (j2 - j > 1713948058326L) {
            System.out.println(j2 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Uses the false file path with an empty JSONObject body, caching off, priority 1 and a
     * RetryPolicy of 30000, 3 and 1.0f.
     */
    public void requestStrategyJson(
            Callbacks.SuccessListener<JSONObject> successListener,
            Callbacks.ErrorListener errorListener) {
        long j = System.currentTimeMillis();
        String newUrl = getNewUrl(getAutoStrategyFilePath(false));
        JSONObject body = new JSONObject();
        ((JsonApiRequest) JsonApiRequest.newBuilder(AppBootstrap.getApplication())
                .setPath(newUrl)
                .setParams(body)
                .setListener(successListener)
                .setShouldCache(false)
                .setErrorListener(errorListener)
                .setPriority(1)
                .setRetryPolicy(new RetryPolicy(30000, 3, 1.0f))
                .build())
                .send();
        long j2 = System.currentTimeMillis();
        if (j2 - j > 1713948058326L) {
            System.out.println(j2 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Follows the same pattern as requestAutoStrategyFile, but with the strategy path and the
     * AdAutoStrategyRequest and AdAutoStrategyResponse types.
     */
    public void requestAutoStrategy(
            Callbacks.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse> successListener,
            Callbacks.ErrorListener errorListener) {
        long j = System.currentTimeMillis();
        String newUrl = getNewUrl(getAutoStrategyPath(true));
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder =
                AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        ((ProtobufRequest) ProtobufRequest.newBuilder(
                        AppBootstrap.getApplication(),
                        AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setRequest(builder.build())
                .setUrl(newUrl)
                .setMethod(1)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build())
                .send();
        long j2 = System.currentTimeMillis();
        if (j2 - j > 1713948058326L) {
            System.out.println(j2 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
