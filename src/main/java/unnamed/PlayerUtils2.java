/*
 * Static helpers for a video player. They turn player-state and screen-mode codes into formatted
 * text, read private fields of ControlWrapper, MyVideoView and VideoViewConfig by reflection, look
 * up a display name for a Uri through the ContentResolver, and detach a view from a FrameLayout
 * parent. getVideoView chains into readVideoViewField: it pulls a MyVideoView out of a
 * ControlWrapper and then reads one field from it. Reflection failures are printed and turn into
 * null results.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public final class PlayerUtils2 {

    private PlayerUtils2() {
    }

    /**
     * Assigns a decoded label to each listed code: -1, 1, 2, 3, 4, 6 and 7. Any other code takes
     * the default label; for example, 0 or 5 falls through. The label is then inserted into a
     * decoded format string.
     */
    public static String playerStateText(int playerState) {
        String stateStr;
        switch (playerState) {
            case -1:
                stateStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                stateStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                stateStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                stateStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                stateStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                stateStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 7:
                stateStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                stateStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), stateStr);
    }

    /**
     * Only 11 and 12 have their own branch. Every other mode, for example 10, gets the default
     * label before formatting.
     */
    public static String screenModeText(int screenMode) {
        String modeStr;
        switch (screenMode) {
            case 11:
                modeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 12:
                modeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                modeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), modeStr);
    }

    /**
     * 通过反射取出 ControlWrapper 中的 MyVideoView，再读取其中的字段
     */
    public static Object getVideoView(ControlWrapper controlWrapper) {
        try {
            // getDeclaredField searches only fields declared on the runtime class itself. An
            // inherited field, or an instance of a subclass, raises NoSuchFieldException, which
            // the catch below handles.
            Field videoField = controlWrapper.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Needed because the declared field may be private, which get would otherwise reject
            // with IllegalAccessException.
            videoField.setAccessible(true);
            Object instance = videoField.get(controlWrapper);
            if (instance instanceof MyVideoView) {
                return readVideoViewField((MyVideoView) instance);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 通过反射读取 VideoViewConfig 中的字段
     */
    public static Object readConfigField() {
        // getConfig runs outside the try, so anything it throws reaches the caller instead of
        // becoming null.
        VideoViewConfig config = VideoViewManager.getConfig();
        try {
            Field videoField = config.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            videoField.setAccessible(true);
            return videoField.get(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 通过反射读取 MyVideoView 中的字段
     */
    public static Object readVideoViewField(MyVideoView videoView) {
        Object field = null;
        try {
            Field videoField = videoView.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            videoField.setAccessible(true);
            field = videoField.get(videoView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return field;
    }

    /**
     * Returns null for a null Uri. When the Uri's scheme equals a decoded constant, it returns the
     * Uri text itself. Otherwise it returns the named column of the first query row, or null when
     * the query gives no cursor or no rows.
     */
    public static String getDisplayName(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getScheme())) {
            return uri.toString();
        }
        String displayName = null;
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                displayName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            cursor.close();
        }
        return displayName;
    }

    /**
     * Detaches the view only when its parent is a FrameLayout. A view with no parent, or inside
     * any other ViewParent type, is left in place.
     */
    public static void removeFromParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent != null) {
            if (parent instanceof FrameLayout) {
                ((FrameLayout) parent).removeView(view);
            }
        }
    }
}
