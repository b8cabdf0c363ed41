package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AdListenerHub {

  public static AdListenerHub getInstance() {
    long _lpTime = System.currentTimeMillis();
    AdListenerHub instance;
    instance = InstanceHolder.getInstance();
    long elapsed = System.currentTimeMillis() - _lpTime;
    if (elapsed > 1713948058515L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return instance;
  }

  private final List<Listener2<AdTypeInfo>> listeners = new ArrayList<>();

  public boolean addListener(Listener2<AdTypeInfo> listener) {
    long _lpTime = System.currentTimeMillis();
    boolean removed = AdPositionPreloader.getInstance().removeListener(listener);
    long elapsed = System.currentTimeMillis() - _lpTime;
    if (elapsed > 1713948058515L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return removed;
  }

  public String getSummary() {
    return String.valueOf(listeners.size());
  }

  public List<AdTypeInfo> searchAds(
      @NonNull String adPositionId,
      int i) {
    long _lpTime = System.currentTimeMillis();
    List<AdTypeInfo> result = AdLoadSelector.collectCachedSources(adPositionId, i);
    long elapsed = System.currentTimeMillis() - _lpTime;
    if (elapsed > 1713948058515L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  public void removeListener(Listener2<AdTypeInfo> listener) {
    long _lpTime = System.currentTimeMillis();
    AdPositionPreloader.getInstance().addListener(listener);
    long elapsed = System.currentTimeMillis() - _lpTime;
    if (elapsed > 1713948058515L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public static final class InstanceHolder {

    public static AdListenerHub getInstance() {
      long _lpTime = System.currentTimeMillis();
      AdListenerHub instance = InstanceHolder.INSTANCE;
      long elapsed = System.currentTimeMillis() - _lpTime;
      if (elapsed > 1713948058515L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return instance;
    }

    private InstanceHolder() {}

    private static final AdListenerHub INSTANCE = new AdListenerHub();

  }
}
