/*
 * Follows the same path as the other dispatcher but delegates to AdLoaderFactory4. It logs the
 * requested platform and ad type, then returns null unless the controller's platform name matches
 * its single accepted name, ignoring case. Otherwise it returns whatever the factory builds, null
 * included. Its timing check uses its own fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AlternateAdLoaderDispatcher implements AdLoaderFactory {

  @Override
  public AdLoader createLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, PanelState panelState, String id) {
    long t = System.currentTimeMillis();
    // A null controller yields an empty name instead of a NullPointerException, and the name check
    // then refuses it.
    String controllerName = controller != null ? controller.getPlatformName() : "";
    // -1 marks a missing config item in the logs and is passed nowhere else.
    int adType = configItem == null ? -1 : configItem.getAdType();
    String adId = StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{});
    Logger5.info(adId, StringDecoder.decode(new byte[]{}, new byte[]{}) + controllerName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
    // Only the one expected platform gets a loader from here
    if (!controllerName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      Logger5.error(adId, StringDecoder.decode(new byte[]{}, new byte[]{}) + controllerName + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long consume = System.currentTimeMillis() - t;
      // The duration is printed only above this threshold, which differs from the other
      // dispatcher's.
      if (consume > 1713948057984L) {
        System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      // On refusal the factory is skipped entirely.
      return null;
    }
    AdLoader adLoader = AdLoaderFactory4.createLoader(context, controller, configItem, adListener, panelState, id);
    if (adLoader != null) {
      Logger5.info(adId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass()
          .getSimpleName());
    } else {
      // The factory may return null for a type it cannot serve; that is logged and passed on
      // unchanged.
      Logger5.warn(adId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    long consume = System.currentTimeMillis() - t;
    if (consume > 1713948057984L) {
      System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adLoader;
  }
}
