package com.syvetor.drama.web;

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

import unnamed.DramaItem2;
import unnamed.DramaInfo;
import unnamed.InjectJsContainer;
import unnamed.VoidResult;
import unnamed.WebViewCallback;
import unnamed.WebBridge;
import unnamed.PlayActivityEventSubscriber;
import unnamed.BalanceEventSubscriber;
import unnamed.MainTabEventSubscriber;
import unnamed.StringDecoder;
import unnamed.HomeEventSubscriber;
import unnamed.ResultFunction;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class DramaWebInterface implements WebBridge {

    private DWebView dWebView;
    private InjectJsContainer injectJSContainer;

    @Override
    public void onCreate(DWebView dWebView, InjectJsContainer injectJSContainer) {
        this.dWebView = dWebView;
        this.injectJSContainer = injectJSContainer;
    }

    @Override
    public void onDestroy(DWebView dWebView) {
    }

    @JavascriptInterface
    public void dramaHistory(JSONObject args, final CompletionHandler handler) {
        int limit = args.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 10);
        boolean useCache = args.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long time = useCache ? Long.MAX_VALUE : 1000L * 30;
        DataCenter.Companion.getInstance().requestDramaListHistory(time, new DramaHistoryCallback(limit, handler));
    }

    @JavascriptInterface
    public void memberUserWhetherItWorks(JSONObject jsonObject, final CompletionHandler completionHandler) {
        DataCenter.Companion.getInstance().fetchNewUserFlag(new ResultFunction<Boolean, VoidResult>() {
            @Override
            public VoidResult invoke(Boolean memberUser) {
                completionHandler.complete(JSON.toJSONString(memberUser));
                return null;
            }
        });
    }

    @JavascriptInterface
    public void isMemberUser(JSONObject jsonObject, final CompletionHandler completionHandler) {
        DataCenter.Companion.getInstance().isMemberUser(new ResultFunction<Boolean, VoidResult>() {
            @Override
            public VoidResult invoke(Boolean memberUser) {
                completionHandler.complete(JSON.toJSONString(memberUser));
                return null;
            }
        });
    }

    @JavascriptInterface
    public void requestAllDramaListByFirstHeatType(JSONObject args, final CompletionHandler handler) {
        int limit = args.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 10);
        boolean useCache = args.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long time = useCache ? Long.MAX_VALUE : 1000L * 30;
        DataCenter.Companion.getInstance().requestAllDramaListByFirstHeatType(time, new FirstHeatTypeCallback(limit, handler));
    }

    @JavascriptInterface
    public void requestAllDramaListByHeatType(JSONObject args, final CompletionHandler handler) {
        int limit = args.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 10);
        boolean useCache = args.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long time = useCache ? Long.MAX_VALUE : 1000L * 30;
        DataCenter.Companion.getInstance().requestAllDramaListByHeatType(time, new HeatTypeCallback(limit, handler));
    }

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
            if (null != injectJSContainer && injectJSContainer instanceof WebViewCallback) {
                ((WebViewCallback) injectJSContainer).setDisableTouchAreas(disableTouchAreaBeans);
            }
        });
    }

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
                EventBus.getDefault().post(new PlayActivityEventSubscriber());
                DramaCommonWebView.Companion.getInstance().removeActivity(DramaPlayActivity.class.getSimpleName());
            }
        }
    }


    private static class DramaHistoryCallback implements ResultFunction<List<DramaInfo>, VoidResult> {

        private int limit;

        private CompletionHandler handler;

        public DramaHistoryCallback(int limit, CompletionHandler handler) {
            this.limit = limit;
            this.handler = handler;
        }

        @Override
        public VoidResult invoke(List<DramaInfo> dramaList) {
            List<DramaInfo> dramaItemList = new ArrayList<>();
            if (dramaList.size() > limit) {
                dramaItemList.addAll(dramaList.subList(0, limit));
            } else {
                dramaItemList.addAll(dramaList);
            }
            for (DramaInfo item : dramaItemList) {
                if (DramaUtil.Companion.containsText(item.getDramaId())) {
                    item.drama = item.dramaSource.getDrama();
                }
            }
            handler.complete(JSON.toJSONString(dramaItemList));
            return null;
        }
    }

    private static class FirstHeatTypeCallback implements ResultFunction<List<DramaItem2>, VoidResult> {

        private int limit;
        private CompletionHandler handler;

        public FirstHeatTypeCallback(int limit, CompletionHandler handler) {
            this.limit = limit;
            this.handler = handler;
        }

        @Override
        public VoidResult invoke(List<DramaItem2> o) {
            // Only groups longer than the limit are cut down and have their dramas filled in
            for (DramaItem2 item : o) {
                if (item.items.size() > limit) {
                    List<DramaInfo> dramaItemList = item.items.subList(0, limit);
                    for (DramaInfo item2 : dramaItemList) {
                        if (DramaUtil.Companion.containsText(item2.getDramaId())) {
                            item2.drama = item2.dramaSource.getDrama();
                        }
                    }
                    item.items = dramaItemList;
                }
            }
            handler.complete(JSON.toJSONString(o));
            return null;
        }
    }

    private static class HeatTypeCallback implements ResultFunction<List<DramaItem2>, VoidResult> {

        private int limit;
        private CompletionHandler handler;

        public HeatTypeCallback(int limit, CompletionHandler handler) {
            this.limit = limit;
            this.handler = handler;
        }

        @Override
        public VoidResult invoke(List<DramaItem2> o) {
            for (DramaItem2 item : o) {
                if (item.items.size() > limit) {
                    List<DramaInfo> dramaItemList = item.items.subList(0, limit);
                    for (DramaInfo item2 : dramaItemList) {
                        if (DramaUtil.Companion.containsText(item2.getDramaId())) {
                            item2.drama = item2.dramaSource.getDrama();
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
