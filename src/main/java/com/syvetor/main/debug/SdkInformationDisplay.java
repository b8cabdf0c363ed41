/*
 * Returns debug rows describing third-party SDKs: a single row with the SensorsData SDK version,
 * built with InformationDisplay.infoItem so clicking it copies the version.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

public final class SdkInformationDisplay {

    private SdkInformationDisplay() {
    }

    public static List<DebugModelItem> createItems(Activity activity) {
        List<DebugModelItem> items = new ArrayList<>();
        items.add(InformationDisplay.infoItem("SensorsData", SensorsDataAPI.sharedInstance().getSDKVersion()));
        return items;
    }
}
