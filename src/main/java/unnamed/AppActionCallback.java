/*
 * Receives a GdtApkType.Type through one of two calls, a plain action or a silent one.
 */
package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

public interface AppActionCallback {

    void onAction(GdtApkType.Type type);

    void onSilentAction(GdtApkType.Type type);
}
