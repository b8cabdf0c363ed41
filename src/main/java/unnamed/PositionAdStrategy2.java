/*
 * Specializes AdPositionLoader2 for a position that reports itself ready to load yet refuses to
 * load, fill or show anything itself. Unavailable loaders are logged and kept out of the inherited
 * loader list. When a loader is selected, it is cached under the channel name and, if an
 * observable is set, moved to the head of the list before the superclass is notified. Every method
 * wraps its work in the same elapsed-time print check.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PositionAdStrategy2 extends AdPositionLoader2 {

  public PositionAdStrategy2(RequestConfig2 requestConfig, PositionConfigBean positionConfigBean) {
    super(requestConfig, positionConfigBean);
    // The log prefix is built after super(...) returns, from the inherited adUnitId and mode
    // fields and the request URL, and it starts every log line of this class.
    logPrefix=StringDecoder.decode(new byte[]{}, new byte[]{})+adUnitId+StringDecoder.decode(new byte[]{}, new byte[]{})+requestConfig.getUrl()+StringDecoder.decode(new byte[]{}, new byte[]{})+mode+StringDecoder.decode(new byte[]{}, new byte[]{});
  }

  @Override
  public boolean isReadyToLoad() {
    long startTime = System.currentTimeMillis();
  
    // Always true, while canLoad and tryFill always return false, so this position reads as ready
    // but never loads or fills a loader.
    boolean temp = true;
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058443L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
          return temp;
  }

  @Override
  public boolean canLoad() {
    long startTime = System.currentTimeMillis();
  
    boolean temp = false;
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058443L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
          return temp;
  }

  /**
   * Shows nothing: only the timing check runs, and activity and requestCode are ignored.
   */
  @Override
  public void showAd(Activity activity, int requestCode) {
    long startTime = System.currentTimeMillis();
  
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058443L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public boolean tryFill(final AdLoader loader) {
    long startTime = System.currentTimeMillis();
  
    boolean temp = false;
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058443L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
          return temp;
  }

  @Override
  public void appendLoader(AdLoader loader) {
    long startTime = System.currentTimeMillis();
  
    // An unavailable loader is logged with the prefix and the method returns early, so the loader
    // never reaches super.appendLoader.
    if (!loader.isAvailable()) {

      Logger5.info(logTag, logPrefix + loader+ StringDecoder.decode(new byte[]{}, new byte[]{}));
      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration>1713948058443L){
        System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
            return;
    }
    super.appendLoader(loader);
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058443L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void notifyLoaderSelected(AdLoader loader) {
    long startTime = System.currentTimeMillis();
  
    Logger5.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
    // Without an observable the loader is only cached; with one, it is removed (passing false),
    // cached and then pushed to the head so it comes first in the order.
    if (observable == null) {
        cacheLoader(channelName, loader);
    } else {
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        removeLoader(loader, false);
        cacheLoader(channelName, loader);
        pushLoaderToHead(loader);
    }
    // Runs in both branches after the caching, so the superclass handles a loader that is already
    // cached.
    super.notifyLoaderSelected(loader);
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058443L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
