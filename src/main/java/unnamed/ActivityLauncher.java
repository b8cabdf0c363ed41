/*
 * Static helpers that start activities and turn any exception from the start call into a false
 * return value. openUri and openPrefixedUri build an intent from a decoded action and a parsed
 * URI, add FLAG_ACTIVITY_NEW_TASK and pass it to startActivitySafely. openPlatformApp tries a
 * direct intent first and calls openPrefixedUri only when that start fails. The action, URI,
 * prefix and template strings are decoded by StringDecoder.decode each time a method runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class ActivityLauncher {

    // Tries the decoded URI first and falls back to the prefixed form if nothing handles it.
    public static void openPlatformApp(Context context) {
        String uriString = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The first intent has no FLAG_ACTIVITY_NEW_TASK, so a start from a non-Activity context
        // can throw; startActivitySafely then returns false and the fallback runs. A null context
        // ends the same way, and openPrefixedUri then returns false.
        if (!startActivitySafely(context,
                new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                Uri.parse(uriString)))) {
            openPrefixedUri(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false without starting anything when context is null or uriString is null or empty;
     * otherwise returns whatever startActivitySafely reports.
     */
    public static boolean openUri(Context context, String uriString) {
        if (context != null && !TextUtils.isEmpty(uriString)) {
            Uri uri = Uri.parse(uriString);
            if (uri != null) {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                        new byte[]{}), uri);
                // NEW_TASK lets the start work from a non-Activity context such as the application
                // context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return startActivitySafely(context, intent);
            }
        }
        return false;
    }

    /**
     * getLaunchIntentForPackage returns null for a package that is missing or has no launcher
     * activity; the start then throws, and the catch reports false, as it does for a null context.
     */
    public static boolean launchPackage(Context context, String packageName) {
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Decodes a string and discards the result.
    public static void prepareString() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * True only means startActivity returned without throwing. ActivityNotFoundException, a null
     * context or intent and any other exception are printed and give false.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Opens the given suffix appended to a decoded prefix.
    public static boolean openPrefixedUri(Context context, String suffix) {
        if (context != null && !TextUtils.isEmpty(suffix)) {
            // The suffix is appended unencoded, so characters such as '?' or '#' in it change how
            // the combined string is split into URI parts.
            Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix);
            Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return startActivitySafely(context, intent);
        }
        return false;
    }

    /**
     * Same contract as startActivitySafely; the result arrives later in the activity's
     * onActivityResult under requestCode.
     */
    public static boolean startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Decodes a string and discards the result.
    public static void prepareOtherString() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Formats the decoded template with the arguments; the result is not used.
    public static void formatTemplate(String param1, String param2, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5) {
        // A null param1, an unsupported charset name in URLEncoder, or a template that does not
        // match the arguments all throw, and the catch below discards the error.
        String template = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // Only param1 is URL-encoded; param2 and the five booleans are passed to the template
            // unchanged, in that order.
            String.format(template,
                    URLEncoder.encode(param1,
                    StringDecoder.decode(new byte[]{}, new byte[]{})),
                    param2, flag1, flag2, flag3, flag4, flag5);
        } catch (Exception e) {
            // ignored
        }
    }
}
