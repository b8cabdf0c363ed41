/*
 * Exposes a CpuAdView together with a requestData trigger that loads its content.
 */
package unnamed;

import com.baidu.mobads.sdk.api.CpuAdView;

public interface ContentView {
    CpuAdView getContentView();

    void requestData();
}
