package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ConfigFetcher2
        extends BaseApiClient {
    private final String decodedKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ConfigFetcher2(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result;
         result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058322L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public void fetchMainConfig(Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        String mainConfigUrl = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder().url(mainConfigUrl).success(onSuccess).fail(onError).method(1).build().request();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058322L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void fetchBackupConfig(Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        String backupConfigUrl = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder().url(backupConfigUrl).success(onSuccess).fail(onError).method(0).build().request();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058322L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
