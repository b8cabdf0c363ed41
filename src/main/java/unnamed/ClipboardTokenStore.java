/*
 * Reads namespaced values from the clipboard and keeps one random token per namespace in private
 * SharedPreferences. getClipboardValue accepts only clipboard text of the form namespace:value.
 * loadOrCreateToken returns the stored token and creates and saves one when none exists, so later
 * calls for the same namespace return the same string.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class ClipboardTokenStore {

    private static final String PREFS_NAME = "clipboard_token_store";
    private static final String SEPARATOR = ":";

    public static String getClipboardValue(Context context, String namespace) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
            if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
                return null;
            }
            String text = clip.getItemAt(0).getText().toString();
            String prefix = namespace + SEPARATOR;
            // For namespace "a", text "a:xyz" yields "xyz", while "b:xyz" or plain "xyz" yields
            // null; any exception, such as a missing clipboard service, also yields null.
            return text.startsWith(prefix) ? text.substring(prefix.length()) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static String queryProviderValue(Context context, String namespace) {
        return prefs(context).getString(namespace, null);
    }

    public static String loadOrCreateToken(Context context, String namespace) {
        String token = queryProviderValue(context, namespace);
        if (TextUtils.isEmpty(token)) {
            // A UUID with its dashes removed is 32 hex characters. apply() writes to disk later,
            // but the in-memory preferences hold the value at once, so an immediate second call
            // sees it.
            token = UUID.randomUUID().toString().replace("-", "");
            prefs(context).edit().putString(namespace, token).apply();
        }
        return token;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
