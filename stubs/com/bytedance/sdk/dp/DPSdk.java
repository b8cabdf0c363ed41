// Stand-in for the CSJ drama/content SDK (DP SDK, not served): init and start answer success on the main thread; the factory serves the dramas of the catalogue file named by the "drama.catalogue" system property (adstub.DramaCatalogue).
package com.bytedance.sdk.dp;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adstub.DramaCatalogue;
import adstub.StubAds;

public class DPSdk {
    private static volatile boolean inited;

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }

    /**
     * appId and config are ignored and only a flag is set; the real init sets up the SDK with
     * them.
     */
    public static void init(Context context, String appId, DPSdkConfig config) {
        inited = true;
    }

    public static void start(final StartListener listener) {
        StubAds.post(() -> {
            if (listener != null) {
                listener.onStartComplete(inited, inited ? "" : "init first");
            }
        });
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    private static List<DPDrama> dramas(List<JSONObject> json) {
        List<DPDrama> list = new ArrayList<>();
        for (JSONObject o : json) {
            list.add(DPDrama.from(o));
        }
        return list;
    }

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
            List<Long> ids = new ArrayList<>();
            ids.add(params.id);
            List<JSONObject> found = DramaCatalogue.byIds(ids);
            DPDrama drama = found.isEmpty() ? null : DPDrama.from(found.get(0));
            IDPDramaListener listener = params.detailConfig != null ? params.detailConfig.listener : null;
            return new StubWidget(drama, params.index, listener);
        }

        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return new StubWidget(null, 1, null);
        }

        @Override
        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            return new StubWidget(null, 1, null);
        }

        @Override
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            return new StubWidget(null, 1, null);
        }

        @Override
        public void requestAllDrama(int page, int pageSize, boolean desc, DramaCallback callback) {
            StubAds.post(() -> callback.onSuccess(dramas(DramaCatalogue.page(page, pageSize)), new HashMap<>()));
        }

        @Override
        public void requestDrama(List<Long> ids, DramaCallback callback) {
            StubAds.post(() -> callback.onSuccess(dramas(DramaCatalogue.byIds(ids)), new HashMap<>()));
        }
    };
}
