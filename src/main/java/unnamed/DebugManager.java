/*
 * Keeps a process-wide list of DebugModel entries and shows them in a dialog. getInstance lazily
 * creates the single instance with double-checked locking. addModel and clearModels change the
 * list and return the manager so calls can chain, and getModels returns the list itself. show
 * builds a scrollable vertical layout on the top activity, with one title row per model followed
 * by the view each of its items creates, and opens it in an AlertDialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

public class DebugManager {

    /**
     * volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile DebugManager instance = null;

    /**
     * Keeps insertion order; addModel does no checks, so a model added twice is shown twice.
     */
    private List<DebugModel> models = new ArrayList<>();

    private DebugManager(final Context context) {
    }

    /**
     * Only the first call constructs the instance; later calls return it unchanged, and the
     * context they pass goes unused.
     */
    public static DebugManager getInstance(final Context context) {
        long t_start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DebugManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new DebugManager(context);
                }
            }
        }
        long t_end = System.currentTimeMillis();
        if (t_end - t_start > 1713948059179L) {
            System.out.println(t_end - t_start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return instance;
    }

    public List<DebugModel> getModels() {
        long t_start = System.currentTimeMillis();
        // Returns the live list, not a copy, so changes made by callers appear in later show()
        // calls.
        List<DebugModel> models_tmp = models;
        long t_end = System.currentTimeMillis();
        if (t_end - t_start > 1713948059179L) {
            System.out.println(t_end - t_start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return models_tmp;
    }

    public DebugManager addModel(final DebugModel model) {
        long t_start = System.currentTimeMillis();
        models.add(model);
        long t_end = System.currentTimeMillis();
        if (t_end - t_start > 1713948059179L) {
            System.out.println(t_end - t_start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return this;
    }

    public DebugModel getModel(final long cfgId) {
        long t_start = System.currentTimeMillis();
        long t_end = System.currentTimeMillis();
        if (t_end - t_start > 1713948059179L) {
            System.out.println(t_end - t_start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    public DebugManager clearModels() {
        long t_start = System.currentTimeMillis();
        models.clear();
        long t_end = System.currentTimeMillis();
        if (t_end - t_start > 1713948059179L) {
            System.out.println(t_end - t_start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return this;
    }

    public void removeModel(final DebugModel model) {
        long t_start = System.currentTimeMillis();
        long t_end = System.currentTimeMillis();
        if (t_end - t_start > 1713948059179L) {
            System.out.println(t_end - t_start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void refresh() {
        long t_start = System.currentTimeMillis();
        long t_end = System.currentTimeMillis();
        if (t_end - t_start > 1713948059179L) {
            System.out.println(t_end - t_start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void show() {
        // Returns without showing anything when there is no top activity or it is finishing, so no
        // dialog opens on a closing window.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        for (DebugModel model : models) {
            TextView title = new TextView(activity);
            title.setText(model.getTitle());
            content.addView(title);
            // Views are created fresh on each show() call, one per item, against the current
            // activity.
            for (DebugModelItem item : model.getItems()) {
                content.addView(item.createView(activity));
            }
        }
        // A ScrollView takes a single child, so every row goes into the one LinearLayout first.
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(content);
        new AlertDialog.Builder(activity).setView(scrollView).show();
    }
}
