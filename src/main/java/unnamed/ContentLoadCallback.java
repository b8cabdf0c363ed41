/*
 * Delivers the loaded ContentItem list for a channel id, or an error message.
 */
package unnamed;

import java.util.List;

public interface ContentLoadCallback {
    void onLoadedContent(String channelId, List<ContentItem> items);

    void onLoadedContentError(String msg);
}
