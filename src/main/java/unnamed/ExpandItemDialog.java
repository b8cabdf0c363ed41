/*
 * An Android Dialog built from a context, with a nested ExpandItemListener callback type whose
 * instance can be stored through setListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandItemDialog extends Dialog {

    /**
     * Implementations receive one ExpandItem per call.
     */
    public interface ExpandItemListener {
        void onItemExpand(ExpandItem expandItem);
    }

    private ExpandItemListener listener; // Переменная для слушателя

    public ExpandItemDialog(Context context, String dialogTitle, List<ExpandItem> expandableItems) {
        super(context);
    }

    /**
     * Replaces any listener set earlier; null is accepted and stored as is.
     */
    public void setListener(ExpandItemListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948059180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
