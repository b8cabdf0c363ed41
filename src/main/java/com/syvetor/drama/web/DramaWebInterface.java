/*
 * Acts as the JavaScript bridge for a DWebView. Pages call its methods either to fetch drama lists
 * and member flags from DataCenter or to drive native UI such as touch areas, the main tab mask or
 * navigation bar colour, and the float window state. Data requests answer asynchronously through
 * the CompletionHandler once DataCenter invokes one of the nested callbacks. Those callbacks trim
 * results to a limit, fill gzdpDrama where DramaUtil.containsText accepts the id, and serialise
 * the result with fastjson. onCreate has to run first, because the UI methods read the webview and
 * container it stores.
 */
package com.syvetor.drama.web;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.util.DramaUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.DramaItem;
import unnamed.DramaItem2;
import unnamed.DramaInfo;
import unnamed.InjectJsContainer;
import unnamed.WebViewCallback;
import unnamed.WebBridge;
import unnamed.PlayActivityEventSubscriber;
import unnamed.BalanceEventSubscriber;
import unnamed.MainTabEventSubscriber;
import unnamed.StringDecoder;
import unnamed.HomeEventSubscriber;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class DramaWebInterface implements WebBridge {

    /**
     * Set by onCreate. controlMainTabMask does nothing while it is null, and otherwise reads its
     * original URL for the posted event.
     */
    private DWebView dWebView;
    /**
     * Used only when it also implements WebViewCallback, which then receives the disabled touch
     * areas.
     */
    private InjectJsContainer injectJSContainer;

    /**
     * Until this runs, both fields stay null, so videoDisableTouchArea and controlMainTabMask
     * silently do nothing.
     */
    @Override
    public void onCreate(DWebView dWebView, InjectJsContainer injectJSContainer) {
        this.dWebView = dWebView;
        this.injectJSContainer = injectJSContainer;
    }

    /**
     * Leaves both fields as they are; nothing is cleared or released here.
     */
    @Override
    public void onDestroy(DWebView dWebView) {
    }

    /**
     * Reads a limit that defaults to 10 and a cache flag that defaults to true, then returns at
     * once. The JavaScript caller gets its answer only when DataCenter invokes
     * DramaHistoryCallback.
     */
    @JavascriptInterface
    public void dramaHistory(JSONObject args, final CompletionHandler handler) {
        int limit = args.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 10);
        boolean useCache = args.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        // When the cache flag is true the time passed is Long.MAX_VALUE; when it is false the time
        // is 1000L * 30 = 30000.
        long time = useCache ? Long.MAX_VALUE : 1000L * 30;
        DataCenter.Companion.getInstance().requestDramaListHistory(time, new DramaHistoryCallback(limit, handler));
    }

    /**
     * Completes with the Boolean from fetchNewUserFlag serialised by fastjson, so true arrives as
     * the text "true".
     */
    @JavascriptInterface
    public void memberUserWhetherItWorks(JSONObject jsonObject, final CompletionHandler completionHandler) {
        DataCenter.Companion.getInstance().fetchNewUserFlag(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean memberUser) {
                completionHandler.complete(JSON.toJSONString(memberUser));
                return null;
            }
        });
    }

    /**
     * Works the same way as memberUserWhetherItWorks, but takes the flag from
     * DataCenter.isMemberUser.
     */
    @JavascriptInterface
    public void isMemberUser(JSONObject jsonObject, final CompletionHandler completionHandler) {
        DataCenter.Companion.getInstance().isMemberUser(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean memberUser) {
                completionHandler.complete(JSON.toJSONString(memberUser));
                return null;
            }
        });
    }

    /**
     * Handles the limit and time exactly as dramaHistory does; FirstHeatTypeCallback applies the
     * limit to each group.
     */
    @JavascriptInterface
    public void requestAllDramaListByFirstHeatType(JSONObject args, final CompletionHandler handler) {
        int limit = args.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 10);
        boolean useCache = args.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long time = useCache ? Long.MAX_VALUE : 1000L * 30;
        DataCenter.Companion.getInstance().requestAllDramaListByFirstHeatType(time, new FirstHeatTypeCallback(limit, handler));
    }

    /**
     * Same parameter handling as requestAllDramaListByFirstHeatType, but answered through
     * HeatTypeCallback.
     */
    @JavascriptInterface
    public void requestAllDramaListByHeatType(JSONObject args, final CompletionHandler handler) {
        int limit = args.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 10);
        boolean useCache = args.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long time = useCache ? Long.MAX_VALUE : 1000L * 30;
        DataCenter.Companion.getInstance().requestAllDramaListByHeatType(time, new HeatTypeCallback(limit, handler));
    }

    /**
     * JavaScript interface calls do not run on the UI thread. The JSON array is parsed into
     * DisableTouchAreaBean objects here, and only the hand-off to the container is posted to the
     * UI thread.
     */
    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        String touchAreaText = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final List<DisableTouchAreaBean> disableTouchAreaBeans = JSON.parseArray(touchAreaText, DisableTouchAreaBean.class);
        ThreadUtils.runOnUiThread(() -> {
            // A container that does not implement WebViewCallback simply ignores the parsed areas.
            if (null != injectJSContainer && injectJSContainer instanceof WebViewCallback) {
                ((WebViewCallback) injectJSContainer).setDisableTouchAreas(disableTouchAreaBeans);
            }
        });
    }

    /**
     * The delay defaults to 0 and the duration to 250. With a main tab, one mask type posts a
     * MainTabEventSubscriber with true and another posts one with false. Without a main tab, the
     * same two types set the navigation bar to black or white. Any other mask type changes
     * nothing.
     */
    @JavascriptInterface
    public void controlMainTabMask(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        if (null == dWebView) {
            return;
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        ThreadUtils.runOnUiThread(() -> {
            // The URL is captured before the delay starts, so the event carries the page that was
            // loaded when the call arrived.
            String url = dWebView.getOriginalUrl();
            final String maskType = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final String tag = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long delayTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            final long duration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 250);
            // With a main tab the mask is handled by its subscriber, otherwise only the nav bar colour changes
            if (ComponentManager.Companion.getInstance().getHostProvider().hasMainTab()) {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(maskType)) {
                        EventBus.getDefault().post(new MainTabEventSubscriber(true, tag, duration, url));
                    } else if (StringDecoder.decode(new byte[]{},
                            new byte[]{}).equals(maskType)) {
                        EventBus.getDefault().post(new MainTabEventSubscriber(false, tag, duration, url));
                    }
                }, delayTime);
            } else {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    // The activity is looked up only after the delay, so a closed activity stack
                    // leaves the bar unchanged.
                    Activity topActivity = ActivityUtils.getTopActivity();
                    if (topActivity == null) {
                        return;
                    }
                    if (StringDecoder.decode(new byte[]{},
                            new byte[]{}).equals(maskType)) {
                        BarUtils.setNavBarColor(topActivity, ContextCompat.getColor(topActivity, R.color.color_000000));
                    } else if (StringDecoder.decode(new byte[]{},
                            new byte[]{}).equals(maskType)) {
                        BarUtils.setNavBarColor(topActivity, ContextCompat.getColor(topActivity, R.color.color_ffffff));
                    }
                }, delayTime);
            }
        });
    }

    /**
     * A null argument or an empty state is ignored. Every non-empty state is first passed to
     * DramaCommonWebView, and then specific values also post EventBus events.
     */
    @JavascriptInterface
    public void floatWindowStateChange(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        String state = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(state)) {
            DramaCommonWebView.Companion.getInstance().onFloatWindowState(state);
            // Either of two state values posts a BalanceEventSubscriber.
            if (StringDecoder
                    .decode(new byte[]{}, new byte[]{})
                    .equals(state) || StringDecoder
                    .decode(new byte[]{}, new byte[]{}).equals(state)) {
                EventBus.getDefault().post(new BalanceEventSubscriber());
            }
            if (StringDecoder
                    .decode(new byte[]{},
                            new byte[]{}).equals(state)) {
                EventBus.getDefault().post(new HomeEventSubscriber());
            }
            if (StringDecoder
                    .decode(new byte[]{},
                            new byte[]{}).equals(state)) {
                // This state also removes the play activity from DramaCommonWebView, keyed by the
                // simple class name.
                EventBus.getDefault().post(new PlayActivityEventSubscriber());
                DramaCommonWebView.Companion.getInstance().removeActivity(DramaPlayActivity.class.getSimpleName());
            }
        }
    }


    /**
     * Sends the history capped at limit entries. For example, with a limit of 10, 25 items yield
     * the first 10, while 4 items yield all 4.
     */
    private static class DramaHistoryCallback implements Function1<List<? extends DramaItem2>, Unit> {

        private int limit;

        private CompletionHandler handler;

        public DramaHistoryCallback(int limit, CompletionHandler handler) {
            this.limit = limit;
            this.handler = handler;
        }

        @Override
        public Unit invoke(List<? extends DramaItem2> dramaList) {
            // The new list copies item references. Setting gzdpDrama below therefore changes the
            // same objects DataCenter passed in.
            List<DramaItem2> dramaItemList = new ArrayList<>();
            if (dramaList.size() > limit) {
                dramaItemList.addAll(dramaList.subList(0, limit));
            } else {
                dramaItemList.addAll(dramaList);
            }
            for (DramaItem2 item : dramaItemList) {
                // Only items whose id passes containsText get gzdpDrama, built from
                // gzZPDrama.toBrief(); the others are serialised unchanged.
                if (DramaUtil.INSTANCE.containsText(item.getDramaId())) {
                    item.gzdpDrama = item.gzZPDrama.toBrief();
                }
            }
            handler.complete(JSON.toJSONString(dramaItemList));
            return null;
        }
    }

    /**
     * Unlike DramaHistoryCallback, this edits the received groups in place and serialises the
     * whole list it was given.
     */
    private static class FirstHeatTypeCallback implements Function1<List<? extends DramaItem>, Unit> {

        private int limit;
        private CompletionHandler handler;

        public FirstHeatTypeCallback(int limit, CompletionHandler handler) {
            this.limit = limit;
            this.handler = handler;
        }

        @Override
        public Unit invoke(List<? extends DramaItem> o) {
            // Only groups longer than the limit are cut down and have their dramas filled in
            for (DramaItem item : o) {
                if (item.items.size() > limit) {
                    // subList returns a view of the original list, and assigning it back makes
                    // each long group keep only its first limit items. For example, 15 items with
                    // a limit of 10 leaves 10.
                    List<DramaItem2> dramaItemList = item.items.subList(0, limit);
                    for (DramaItem2 item2 : dramaItemList) {
                        if (DramaUtil.INSTANCE.containsText(item2.getDramaId())) {
                            item2.gzdpDrama = item2.gzZPDrama.toBrief();
                        }
                    }
                    item.items = dramaItemList;
                }
            }
            handler.complete(JSON.toJSONString(o));
            return null;
        }
    }

    /**
     * Uses the same trimming and gzdpDrama filling as FirstHeatTypeCallback, but is declared over
     * List<DramaItem> rather than a wildcard list.
     */
    private static class HeatTypeCallback implements Function1<List<DramaItem>, Unit> {

        private int limit;
        private CompletionHandler handler;

        public HeatTypeCallback(int limit, CompletionHandler handler) {
            this.limit = limit;
            this.handler = handler;
        }

        @Override
        public Unit invoke(List<DramaItem> o) {
            for (DramaItem item : o) {
                if (item.items.size() > limit) {
                    // As above, the view replaces item.items, so the serialised group shows only
                    // the first limit entries.
                    List<DramaItem2> dramaItemList = item.items.subList(0, limit);
                    for (DramaItem2 item2 : dramaItemList) {
                        if (DramaUtil.INSTANCE.containsText(item2.getDramaId())) {
                            item2.gzdpDrama = item2.gzZPDrama.toBrief();
                        }
                    }
                    item.items = dramaItemList;
                }
            }
            handler.complete(JSON.toJSONString(o));
            return null;
        }
    }
}
