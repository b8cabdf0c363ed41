/*
 * Treats the url argument as a JSON command, not as a web address. When its type field matches a
 * decoded value and it carries a content object, the handler copies many content fields into an
 * Intent and starts YGSdkWebActivity with it. loadLocal returns true once startActivity has been
 * called. It returns false when the type is absent or different, when content is missing, or when
 * any step throws, including parsing a plain URL. After the direct puts, ActivityLauncher2 helpers
 * add further extras. The time taken is printed only above a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebLinkHandler extends ChainedHandler {

    @Override
    public boolean loadLocal(Context context, String url) {
        long startTime = System.currentTimeMillis();
        
        try {
            // The JSONObject constructor throws JSONException for text that is not a JSON object,
            // such as an ordinary http address; the catch below turns that into false.
            JSONObject jsonObject = new JSONObject(url);
            // optString gives an empty string for a missing key, so TextUtils.isEmpty catches an
            // absent type. optJSONObject gives null when content is missing or is not an object.
            String type = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject content = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(type) || !type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || content == null) {
                long delta = System.currentTimeMillis() - startTime;
                if (delta > 1713948058516L) {
                    System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            // optInt yields 0 when the key is missing or not numeric, so the extra is always
            // present.
            int dismissWithBack = content.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), dismissWithBack);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // loadUrl is read once and reused: it is put here, put again near the end, and passed
            // to putIntentExtras.
            String loadUrl = content.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), loadUrl);
            // Each optBoolean carries its own default, true here and false on the next lines,
            // which is the value the activity receives when content lacks that key.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            String targetUrl = content.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String title = content.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), targetUrl);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), loadUrl);
            // Starting an activity from a Context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, since there is no task to join.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This optBoolean has no explicit default, so a missing key gives false.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Hands the whole content object to the helper, in addition to the individual extras
            // copied above.
            ActivityLauncher2.putJsonExtra(intent, content);
            ActivityLauncher2.putIntentExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), loadUrl);
            // Set after all extras, so the explicit component decides which activity opens,
            // regardless of the extras.
            intent.setClass(context, YGSdkWebActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long delta = System.currentTimeMillis() - startTime;
            if (delta > 1713948058516L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only after startActivity returned without throwing.
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1713948058516L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
