/*
 * Keyed ad step that runs, or loads through an AdLoader, and reports a decimal string.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdCallback2 {
    int getKey();

    void run(DecimalCallback callback);

    void load(AdLoader loader, DecimalCallback callback);

    interface DecimalCallback {
        void onResult(String decimal);
    }
}
