// The drama catalogue the drama SDK stand-ins (CSJ DP SDK, Kuaishou tube) serve: a JSON file named by the "drama.catalogue" system property.
package adstub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The file holds either a JSON array of dramas or an object with a "dramas" array. Each drama:
 * {"id": 1001, "title": "...", "coverImage": "...", "status": 1, "total": 60, "index": 1, "type": "...",
 * "desc": "...", "scriptName": "...", "scriptAuthor": "...", "freeEpisodes": 5, "playCount": 0}.
 * Without the property, or with a file that can't be read, the catalogue is empty.
 */
public final class DramaCatalogue {

    public static final String PROPERTY = "drama.catalogue";

    private static String loadedPath;
    private static List<JSONObject> dramas = Collections.emptyList();

    private DramaCatalogue() {
    }

    public static synchronized List<JSONObject> all() {
        String path = System.getProperty(PROPERTY);
        if (path == null || path.isEmpty()) {
            loadedPath = null;
            dramas = Collections.emptyList();
            return dramas;
        }
        if (!path.equals(loadedPath)) {
            dramas = read(path);
            loadedPath = path;
        }
        return dramas;
    }

    /** The page (1-based) of the given size; empty past the end. */
    public static List<JSONObject> page(int page, int pageSize) {
        List<JSONObject> all = all();
        long from = (long) Math.max(0, page - 1) * Math.max(1, pageSize);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        long to = Math.min(all.size(), from + Math.max(1, pageSize));
        return new ArrayList<>(all.subList((int) from, (int) to));
    }

    public static List<JSONObject> byIds(List<Long> ids) {
        List<JSONObject> found = new ArrayList<>();
        if (ids == null) {
            return found;
        }
        for (Long id : ids) {
            for (JSONObject drama : all()) {
                if (id != null && drama.optLong("id") == id) {
                    found.add(drama);
                    break;
                }
            }
        }
        return found;
    }

    private static List<JSONObject> read(String path) {
        List<JSONObject> list = new ArrayList<>();
        try {
            String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8).trim();
            JSONArray array = text.startsWith("[") ? new JSONArray(text) : new JSONObject(text).optJSONArray("dramas");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject drama = array.optJSONObject(i);
                    if (drama != null) {
                        list.add(drama);
                    }
                }
            }
        } catch (IOException | JSONException e) {
            System.err.println("drama catalogue " + path + ": " + e);
        }
        return Collections.unmodifiableList(list);
    }
}
