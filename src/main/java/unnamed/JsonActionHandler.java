/*
 * Parses the incoming url string as a JSON object, reads one field whose key comes from
 * StringDecoder and compares it with a second decoded string. On a match it opens the entry class
 * from AppBootstrap's config and reports the input as handled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * JSON协议处理器：读取JSON中指定字段的值，匹配时以新任务启动配置中的页面类。
 */
public class JsonActionHandler extends  ChainedHandler{
    /**
     * Returns true only when the field equals the expected value, even if no entry class is
     * configured. Empty, missing or non-matching fields and unparsable input all give false.
     */
    @Override
    public boolean loadLocal(Context activity, String url)
    {
        long time_puAHu3U8 = System.currentTimeMillis();
        { try{JSONObject json = new JSONObject(url);
            // optString yields an empty string rather than null for an absent key, so a missing
            // field falls into the empty check.
            String fieldValue = json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));if (TextUtils.isEmpty(fieldValue))
            {
                long time_vIcYUmAS = (System.currentTimeMillis() - time_puAHu3U8); if (time_vIcYUmAS > 1713948058517L) { System.out.println(time_vIcYUmAS+StringDecoder.decode(new byte[] {}, new byte[] {})); }; return false; }if ( fieldValue.equals(StringDecoder.decode(new byte[] {}, new byte[] {} )))
            {
                if (AppBootstrap.getConfig()!=null&&AppBootstrap.getConfig().getEntryClass()!= null)
                {
                    Intent intent = new Intent(activity,AppBootstrap.getConfig().getEntryClass());
                    // The Context passed in need not be an Activity, and starting an activity from
                    // a non-Activity context requires NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
                long time_8qaN4LmO = (System.currentTimeMillis() - time_puAHu3U8); if (time_8qaN4LmO > 1713948058517L) { System.out.println(time_8qaN4LmO+StringDecoder.decode(new byte[] {}, new byte[] {})); }; return true;
            }
            // Reached when the field is present but different; the catch handles text that is not
            // a JSON object.
            long time_OiJhnH3Z = (System.currentTimeMillis() - time_puAHu3U8); if (time_OiJhnH3Z > 1713948058517L) { System.out.println(time_OiJhnH3Z+StringDecoder.decode(new byte[] {}, new byte[] {})); }; return false; } catch( Exception e) {  long time_I2xTnWvi = (System.currentTimeMillis() - time_puAHu3U8); if (time_I2xTnWvi > 1713948058517L) { System.out.println(time_I2xTnWvi+StringDecoder.decode(new byte[] {}, new byte[] {})); }; return false; } }
    }
}
