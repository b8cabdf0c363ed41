/*
 * Builds request URLs by combining a secret key from UrlBuilder, the value of getFunName and a
 * path, and offers two ways to fetch the global configuration. getGlobalConfig sends a protobuf
 * request and converts the response into an AdStrategyConfig through GlobalConfigConverter.
 * postConfigRequest sends the same two values as a JSON body and hands the raw JSONObject to the
 * listener. Both read the group packages from AppBootstrap's config and the counter from
 * CounterCache at call time, use the same retry settings, and deliver results only through the
 * supplied listeners.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigFetcher extends BaseApiClient {

    /**
     * Decoded once when the class loads and shared by all instances.
     */
    private static final String decodedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ConfigFetcher(Context context) {
        super(context);
    }

    /**
     * Decoded on each call; getNewUrl uses it as the function-name part of every URL this client
     * builds.
     */
    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058328L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Built from three parts, so overriding getFunName in a subclass changes every URL this class
     * produces.
     */
    @Override
    public String getNewUrl(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        String buildTimestampedString = UrlBuilder.buildTimestampedString(UrlBuilder.getSecretKey(), getFunName(), url);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058328L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildTimestampedString;
    }

    public void getGlobalConfig(Callbacks.SuccessListener<AdStrategyConfig> listener, Callbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String newUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The counter is narrowed to int by the cast before it goes into the request, while the
        // JSON variant sends it uncast.
        GlobalConfigBeanPb.Req.Builder supportGroupPackages = GlobalConfigBeanPb.Req.newBuilder().setOperationCount((int) CounterCache.getInstance().getCounter()).setSupportGroupPackages(AppBootstrap.getConfig().getGroupPackages());
        ((ProtobufRequest) ProtobufRequest.newBuilder(AppBootstrap.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance()).setRequestMessage(supportGroupPackages.build()).setUrl(newUrl).setMethod(1).setSuccessListener(resp -> {
            // A null listener means the converted response is discarded, but the conversion is
            // skipped in that case too.
            long currentTimeMillis2 = System.currentTimeMillis();
            if (listener != null) {
                listener.onSuccess(GlobalConfigConverter.toGlobalConfig(resp));
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis3 > 1713948058328L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(errorListener).setRetryPolicy(new RetryPolicy(10000, 1, 1.0f)).build()).send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058328L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * JSON counterpart of getGlobalConfig: no conversion is applied, so the caller must parse the
     * raw JSONObject itself.
     */
    public void postConfigRequest(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String newUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getConfig().getGroupPackages());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), CounterCache.getInstance().getCounter());
        } catch (JSONException e) {
        }
        // Uses the same retry settings as getGlobalConfig, plus an explicit priority, and passes
        // the full built URL as the path.
        JsonApiRequest.newBuilder(AppBootstrap.getApplication()).setPath(newUrl).setParams(jSONObject).setListener(listener).setErrorListener(errorListener).setPriority(1).setRetryPolicy(new RetryPolicy(10000, 1, 1.0f)).build().send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058328L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
