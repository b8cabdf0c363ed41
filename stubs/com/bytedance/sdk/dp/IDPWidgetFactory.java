// Stand-in for the CSJ drama/content SDK (DP SDK, not served): the factory of widgets and the drama requests, answered from the catalogue.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public interface IDPWidgetFactory {

    interface DramaCallback {
        void onSuccess(List<DPDrama> dramas, Map<String, Object> extra);

        void onError(int code, String msg);
    }

    IDPWidget createDramaDetail(DPWidgetDramaDetailParams params);

    IDPWidget createDraw(DPWidgetDrawParams params);

    IDPWidget createNewsTabs(DPWidgetNewsParams params);

    IDPWidget createNewsOneTab(DPWidgetNewsParams params);

    void requestAllDrama(int page, int pageSize, boolean desc, DramaCallback callback);

    void requestDrama(List<Long> ids, DramaCallback callback);
}
