/*
 * Declares a factory that loads content for a channel through a callback and builds a Fragment for
 * that channel. The nested EmptyContentFactory is a do-nothing fallback that reports
 * ContentType.UNKNOWN.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

/**
 * 内容加载工厂
 */
public interface ContentFactory extends TypedItem {

    void loadContent(String channelId, ContentLoadCallback callback);

    Fragment createFragment(String channelId);

    final class EmptyContentFactory implements ContentFactory {

        @Override
        public ContentType getType() {
            return ContentType.UNKNOWN;
        }

        /**
         * Never invokes the callback, so a caller waiting on it gets neither content nor an error.
         */
        @Override
        public void loadContent(String channelId, ContentLoadCallback callback) {
        }

        @Override
        public Fragment createFragment(String channelId) {
            // Returns a new, empty Fragment on each call, so callers still get a non-null
            // Fragment.
            return new Fragment();
        }

        @Override
        public void onDestroy() {
        }
    }
}
