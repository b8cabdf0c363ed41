/*
 * Returns the Downloads MediaStore entry for a file name and folder, reusing a matching row or
 * inserting a new one; requires API 29.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class MediaStoreHelper {

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static Uri findOrInsertDownload(String displayName, String title, String relativePath, String mimeType) {
        ContentResolver resolver = AppContextHolder.get().getContext().getContentResolver();
        Uri collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        // RELATIVE_PATH values end in a slash, so Download/app becomes Download/app/ for the match
        // to work; a null relativePath throws here.
        String path = relativePath.endsWith("/") ? relativePath : relativePath + "/";
        try (Cursor cursor = resolver.query(collection, new String[]{MediaStore.Downloads._ID},
                MediaStore.Downloads.DISPLAY_NAME + "=? AND " + MediaStore.Downloads.RELATIVE_PATH + "=?",
                new String[]{displayName, path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Builds the row URI from the collection URI plus the matched row id.
                return Uri.withAppendedPath(collection, String.valueOf(cursor.getLong(0)));
            }
        } catch (Exception ignored) {
        }
        // Reached when nothing matched or the query threw; insert may return null, which is why
        // the method is @Nullable.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Downloads.DISPLAY_NAME, displayName);
        values.put(MediaStore.Downloads.TITLE, title);
        values.put(MediaStore.Downloads.RELATIVE_PATH, path);
        values.put(MediaStore.Downloads.MIME_TYPE, mimeType);
        return resolver.insert(collection, values);
    }
}
