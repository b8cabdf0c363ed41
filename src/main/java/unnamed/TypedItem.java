/*
 * Item that reports a ContentType and exposes an onDestroy hook for its owner to call.
 */
package unnamed;

import com.talratra.guang.content.base.ContentType;

public interface TypedItem {
    ContentType getType();

    void onDestroy();
}
