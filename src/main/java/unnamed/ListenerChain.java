/*
 * Routes WeChat SDK callbacks to groups of WxApiListener objects, chosen by request code through
 * getListener. The constructor builds two wrappers once: one fans events out to the broadcast
 * list, the other calls a single delegate and then the chain list. Both handle onPluginEvent the
 * same way. A null bookmark is replaced by one with version -1. A bookmark whose hasNoVersion is
 * false, or that is enabled, is dispatched at once; any other waits on UserService.fetchUserInfo
 * first. Each plugin-event dispatch empties the wrapped list, so those listeners hear only one
 * such event, while onResp leaves the lists intact.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

public class ListenerChain {

    private final WxApiListener broadcaster;
    private final WxApiListener chain;

    /**
     * The lists are stored by reference, so the clear() calls in dispatchResult empty the caller's
     * own lists.
     */
    public ListenerChain(List<WxApiListener> chainListeners, List<WxApiListener> broadcastListeners, WxApiListener single) {
        this.broadcaster = new ListenerBroadcast(broadcastListeners);
        this.chain = new ChainedListener(single, chainListeners);
    }


    // 1 and any unknown code map to the broadcaster, 2 to the chained listener
    public WxApiListener getListener(int requestCode) {
        WxApiListener result;

        if (requestCode == 1) {
            result = broadcaster;
        } else if (requestCode == 2) {
            result = chain;
        } else {
            result = broadcaster;
        }


        return result;
    }

    /**
     * Calls the delegate before the list for both plugin events and responses.
     */
    public static final class ChainedListener implements WxApiListener {
        private final List<WxApiListener> listeners;

        /**
         * The delegate is set only here and is never cleared, so unlike the list it receives every
         * dispatched event.
         */
        private WxApiListener delegate;

        public ChainedListener(WxApiListener delegate, List<WxApiListener> listeners) {
            this.listeners = listeners;
            this.delegate = delegate;
        }

        @Override
        public void onPluginEvent(Bookmark bookmark) {
            // Only a non-null bookmark with hasNoVersion true and isEnabled false reaches the last
            // branch, which waits on a user-info fetch.
            if (bookmark == null || !bookmark.hasNoVersion()) {
                if (bookmark == null) {
                    final Bookmark bmk = new Bookmark();
                    bmk.setVersion(-1);
                    bmk.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bookmark = bmk;
                }
                dispatchResult(bookmark);
            } else if (bookmark.isEnabled()) {
                dispatchResult(bookmark);
            } else {
                // A copy is needed because bookmark may be reassigned above, so it is not
                // effectively final and the lambda cannot capture it.
                final Bookmark originalResult = bookmark;
                // On success the fetched UserInfo is only logged and listeners get the original
                // bookmark; on failure notifyError sends a substitute bookmark instead.
                ServiceLocator2.get(UserService.class)
                        .fetchUserInfo(bookmark, loginResult -> {
                            handleUserInfo(originalResult, loginResult);
                        }, this::notifyError);
            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
        }

        @Override
        public void onResp(BaseResp resp) {
            if (delegate != null) {
                delegate.onResp(resp);
            }
            // Null entries in the list are skipped rather than failing the whole dispatch.
            for (WxApiListener listener : listeners) {
                if (listener != null) {
                    listener.onResp(resp);
                }
            }
        }

        private void notifyError(VolleyError error) {
            final Bookmark bookmark = new Bookmark();
            // The server error code becomes the bookmark version, and any other error gets -1, the
            // same version used for a null bookmark.
            if (error instanceof YGServerError) {
                bookmark.setVersion(((YGServerError) error).getErrorCode());
            } else {
                bookmark.setVersion(-1);
            }
            bookmark.setTitle(error.getMessage());
            dispatchResult(bookmark);
        }

        private void handleUserInfo(Bookmark originalResult, UserInfo loginResult) {
            Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + loginResult);
            dispatchResult(originalResult);
        }

        private void dispatchResult(Bookmark bookmark) {
            if (delegate != null) {
                delegate.onPluginEvent(bookmark);
            }
            for (WxApiListener listener : listeners) {
                if (listener != null) {
                    listener.onPluginEvent(bookmark);
                }
            }

            // Clearing after the loop, not inside it, avoids changing the list while iterating it;
            // a second dispatch then reaches only the delegate.
            listeners.clear();
        }
    }

    /**
     * Same flow as ChainedListener but without a delegate, so only the list is notified.
     */
    public static final class ListenerBroadcast implements WxApiListener {
        private final List<WxApiListener> listeners;

        public ListenerBroadcast(List<WxApiListener> listeners) {
            this.listeners = listeners;
        }

        @Override
        public void onPluginEvent(Bookmark bookmark) {
            if (bookmark == null || !bookmark.hasNoVersion()) {
                if (bookmark == null) {
                    final Bookmark bmk = new Bookmark();
                    bmk.setVersion(-1);
                    bmk.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bookmark = bmk;
                }
                dispatchResult(bookmark);
            } else if (bookmark.isEnabled()) {
                dispatchResult(bookmark);
            } else {
                final Bookmark originalResult = bookmark;
                ServiceLocator2.get(UserService.class)
                        .fetchUserInfo(bookmark, loginResult -> {
                            handleUserInfo(originalResult, loginResult);
                        }, this::notifyError);
            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
        }

        @Override
        public void onResp(BaseResp resp) {
            for (WxApiListener listener : listeners) {
                if (listener != null) {
                    listener.onResp(resp);
                }
            }
        }

        private void notifyError(VolleyError error) {
            Bookmark bookmark = new Bookmark();
            if (error instanceof YGServerError) {
                bookmark.setVersion(((YGServerError) error).getErrorCode());
            } else {
                bookmark.setVersion(-1);
            }
            bookmark.setTitle(error.getMessage());
            dispatchResult(bookmark);
        }

        private void handleUserInfo(Bookmark originalResult, UserInfo loginResult) {
            Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + loginResult);
            dispatchResult(originalResult);
        }

        private void dispatchResult(Bookmark bookmark) {
            for (WxApiListener listener : listeners) {
                if (listener != null) {
                    listener.onPluginEvent(bookmark);
                }
            }

            // After this the broadcaster drops every later plugin event until the caller refills
            // the list.
            listeners.clear();
        }
    }
}
