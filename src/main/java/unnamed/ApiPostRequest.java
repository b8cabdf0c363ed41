/*
 * Supplies the endpoint details for one API call and sends it. getHost and getFunName return
 * strings produced by StringDecryptor, and getHost picks between two of them by the launch status
 * from AppBootstrap. postRequest resolves a full URL through the inherited getUrl, wraps the
 * caller's params string in a one-field JSON object, and hands both to the base class's request
 * builder along with the caller's listeners.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ApiPostRequest extends BaseApiClient {
    public ApiPostRequest(Context contextWrapper) {
        super(contextWrapper);
    }

    @Override
    public String getFunName() {
        long ms_tag = System.currentTimeMillis();
        String fun =  StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058549L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return fun;
    }

    @Override
    public String getHost() {
        long ms_tag = System.currentTimeMillis();
        // A launch status of exactly 0 selects the first host string; any other value falls
        // through to the second one below.
        if (AppBootstrap.getLaunchStatus() == 0) {
            String release = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            long ms = System.currentTimeMillis()-ms_tag;
            if(ms>1713948058549L){
                System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return release;
        }
        String debug = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058549L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return debug;
    }

    public void postRequest(String params, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long ms_tag = System.currentTimeMillis();
        String fullUrl = this.getUrl(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        try {
            JSONObject postData = new JSONObject();
            postData.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), params);
            this.requestBuilder().setUrl(fullUrl)
                    .setParams(postData).setSuccessListener(listener).setErrorListener(errorListener).setMethod(1)
                    .build().sendPlain();
        } catch (Exception ex) {
            // Any exception from building the JSON object or the request is printed and swallowed,
            // so postRequest returns normally either way.
            ex.printStackTrace();
        }
        long ms = System.currentTimeMillis()-ms_tag;
        if(ms>1713948058549L){
            System.out.println(ms+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
