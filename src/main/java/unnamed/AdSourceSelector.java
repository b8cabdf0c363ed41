/*
 * Picks, for an AdLoader, the AdChannel that matches the source type reported by the loader's
 * source, creating each channel on first use and reusing it afterwards. Four decoded type strings
 * map to four dedicated factories, and anything else falls back to the primary one. Each factory
 * is a BaseSource subclass whose createSource builds a ChannelAd, asks the subclass for a priority
 * and applies it as the channel's max size. Each subclass takes its priority from one counter
 * field of the cached strategy configuration, or uses DEFAULT_PRIORITY when no counter is cached.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告数据源
 */
public class AdSourceSelector {

  /**
   * One cached channel per branch of selectSource; each stays null until its branch first runs and
   * is then reused for the life of this selector.
   */
  private AdChannel primarySource;
  private AdChannel secondarySource;
  private AdChannel tertiarySource;
  private AdChannel quaternarySource;
  private AdChannel quinarySource;

  /**
   * Compares the loader's source type against decoded constants in a fixed order, so the first
   * match wins; a null source type fails every equals check and lands in the fallback branch.
   */
  public AdChannel selectSource(AdLoader loader) {
    AdChannel adSource;
    long _lpTime = System.currentTimeMillis();
    String sourceId = loader.getSource().getSourceType();

    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceId)) {
      if (quinarySource == null) {
        quinarySource = new QuinarySource().createSource(sourceId);
      }
      adSource = quinarySource;
      // Elapsed-time report, only printed past the threshold
      long elapsed = System.currentTimeMillis() - _lpTime;
      if (elapsed > 1713948058482L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return adSource;
    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceId)) {
      if (quaternarySource == null) {
        quaternarySource = new QuaternarySource().createSource(sourceId);
      }
      adSource = quaternarySource;
      long elapsed = System.currentTimeMillis() - _lpTime;
      if (elapsed > 1713948058482L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return adSource;
    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceId)) {
      if (secondarySource == null) {
        secondarySource = new SecondarySource().createSource(sourceId);
      }
      adSource = secondarySource;
      long elapsed = System.currentTimeMillis() - _lpTime;
      if (elapsed > 1713948058482L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return adSource;
    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceId)) {
      if (tertiarySource == null) {
        tertiarySource = new TertiarySource().createSource(sourceId);
      }
      adSource = tertiarySource;
      long elapsed = System.currentTimeMillis() - _lpTime;
      if (elapsed > 1713948058482L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return adSource;
    } else {
      // The fallback channel is created with a decoded constant id rather than the loader's own
      // source type, so all unmatched types share this one channel.
      if (primarySource == null) {
        primarySource = new PrimarySource().createSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      adSource = primarySource;
      long elapsed = System.currentTimeMillis() - _lpTime;
      if (elapsed > 1713948058482L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return adSource;
    }
  }

  /**
   * Sizes channels from showCount; for example, a cached counter with showCount 3 gives a channel
   * max size of 3, while no cached counter gives 1.
   */
  public static final class PrimarySource extends BaseSource {

    /**
     * Private, yet reachable from selectSource because private members are shared within the outer
     * class; other classes cannot instantiate it.
     */
    private PrimarySource() {}

    @Override
    public int getPriority(String sourceId) {
      long _lpTime = System.currentTimeMillis();
      int i = getConfig() != null ? getConfig().showCount : DEFAULT_PRIORITY;
      long elapsed = System.currentTimeMillis() - _lpTime;
      if (elapsed > 1713948058481L) {
        System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return i;
    }
  }

  /**
   * Sizes channels from requestCount, or DEFAULT_PRIORITY when no counter is cached.
   */
  public static final class SecondarySource extends BaseSource {

    private SecondarySource() {}

    @Override
    public int getPriority(String sourceId) {
      long _lpTime = System.currentTimeMillis();
      int i = getConfig() != null ? getConfig().requestCount : DEFAULT_PRIORITY;
      long elapsed = System.currentTimeMillis() - _lpTime;
      if (elapsed > 1713948058482L) {
        System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return i;
    }
  }

  /**
   * Sizes channels from loadCount, or DEFAULT_PRIORITY when no counter is cached.
   */
  public static final class TertiarySource extends BaseSource {

    private TertiarySource() {}

    @Override
    public int getPriority(String sourceId) {
      long _lpTime = System.currentTimeMillis();
      int i = getConfig() != null ? getConfig().loadCount : DEFAULT_PRIORITY;
      long elapsed = System.currentTimeMillis() - _lpTime;
      if (elapsed > 1713948058481L) {
        System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return i;
    }
  }

  /**
   * Sizes channels from clickCount, or DEFAULT_PRIORITY when no counter is cached.
   */
  public static final class QuaternarySource extends BaseSource {

    private QuaternarySource() {}

    @Override
    public int getPriority(String sourceId) {
      long _lpTime = System.currentTimeMillis();
      int i = getConfig() != null ? getConfig().clickCount : DEFAULT_PRIORITY;
      long elapsed = System.currentTimeMillis() - _lpTime;
      if (elapsed > 1713948058481L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return i;
    }
  }

  /**
   * Sizes channels from failCount, or DEFAULT_PRIORITY when no counter is cached.
   */
  public static final class QuinarySource extends BaseSource {

    private QuinarySource() {}

    @Override
    public int getPriority(String sourceId) {
      long _lpTime = System.currentTimeMillis();
      int i = getConfig() != null ? getConfig().failCount : DEFAULT_PRIORITY;
      long elapsed = System.currentTimeMillis() - _lpTime;
      if (elapsed > 1713948058481L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return i;
    }
  }

  /**
   * Template for the five factories: createSource fixes how a channel is built and sized, and
   * subclasses only decide which counter field becomes the size.
   */
  public static abstract class BaseSource implements AdChannelFactory {

    /**
     * Used as the channel max size whenever getConfig returns null.
     */
    public static final int DEFAULT_PRIORITY = 1;

    /**
     * Private, so only classes nested in AdSourceSelector can extend BaseSource.
     */
    private BaseSource() {}

    /**
     * 缓存的策略配置中的计数配置，没有时返回 null
     */
    public AdStrategyConfig.DisplayCounter getConfig() {
      long _lpTime = System.currentTimeMillis();
      // The cache is read again on every call, so a channel's size reflects whatever configuration
      // is cached at the moment createSource runs.
      AdStrategyConfig adStrategyConfig = AdConfigCache.getCachedSourceConfig();
      if (adStrategyConfig != null) {
        final AdStrategyConfig.DisplayCounter counter = adStrategyConfig.displayCounter;
        if (counter != null) {
          long elapsed = System.currentTimeMillis() - _lpTime;
          if (elapsed > 1713948058481L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return counter;
        }
      }
      long elapsed = System.currentTimeMillis() - _lpTime;
      if (elapsed > 1713948058481L) {
        System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }

    @Override
    public AdChannel createSource(String sourceId) {
      long _lpTime = System.currentTimeMillis();
      AdChannel channel = new ChannelAd(sourceId);
      // The priority is fetched once per creation and applied with setMaxSize before the channel
      // is returned, so the channel comes back already sized.
      int prio = getPriority(sourceId);
      channel.setMaxSize(prio);
      // Logs the source id and chosen size under a decoded tag, which helps when tracing which
      // factory sized a channel.
      Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + prio);
      long elapsed = System.currentTimeMillis() - _lpTime;
      if (elapsed > 1713948058481L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return channel;
    }
  }
}
