/*
 * Handles a launch request given as a JSON string by opening ContentActivity. loadLocal parses the
 * text with org.json and rejects it unless one field equals an expected marker value. It then
 * deserializes another field with fastjson into a LaunchPayload, whose name, extras, title and
 * autoFinish become intent extras. The boolean result tells whether the request was taken: false
 * for a wrong marker or a parse error, and true otherwise, even for a null payload or a failed
 * activity start.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.content.core.ContentActivity;

import org.json.JSONObject;

public final class ContentLauncher extends ChainedHandler {
    @Override
    public boolean loadLocal(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        LaunchPayload launchPayload;
        try {
            JSONObject jSONObject = new JSONObject(str);
            // optString does not throw for a missing key, so only malformed JSON or a fastjson
            // failure reaches the catch below.
            String optString = jSONObject.optString(StringDecoder.decode(new byte[0], new byte[0]));
            if (!StringDecoder.decode(new byte[0], new byte[0]).equals(optString)) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058717L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return false;
            }
            // The payload is stored as a nested JSON string inside the outer object and is parsed
            // a second time into LaunchPayload.
            launchPayload = JSON.parseObject(jSONObject.optString(StringDecoder.decode(new byte[0], new byte[0])), LaunchPayload.class);
        } catch (Exception e) {
            Logger.logThrowable(e);
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1713948058717L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        // A null payload still counts as handled: nothing opens, but true is returned.
        if (launchPayload == null) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1713948058717L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return true;
        }
        // The payload was handled even if the activity fails to start
        try {
            Intent intent = new Intent(context, ContentActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), launchPayload.name);
            intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), launchPayload.extras);
            intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), launchPayload.title);
            intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), launchPayload.autoFinish);
            // Starting an activity from a non-Activity context, such as an Application, needs
            // FLAG_ACTIVITY_NEW_TASK, or Android throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1713948058717L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }
}
