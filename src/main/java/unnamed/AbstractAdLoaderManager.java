package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AbstractAdLoaderManager extends AbstractWaterfallLoader {
    public final static String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public final DefaultLoaderManager loaderManager;
    public List<AdCandidate> loaders2;
    public AdLoadStrategy loaderHolder;
    public String key;

    public AbstractAdLoaderManager(RequestConfig2 context, PositionConfigBean positionInfo) {
        super(context);
        closed = true;
        loaderManager = new DefaultLoaderManager(this);
    }

    private void onLoadersFetched(List loaders) {
        long __time = System.currentTimeMillis();
        this.loaders2 = loaders;

        loaderManager.setLoaders(this.loaders2);

        // 等待获得列表后再初始化广告链
        prepareLoad();
        long _time = System.currentTimeMillis() - __time;
        if (_time > 1713948058432L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract boolean isReadyToLoad();

    /**
     * 广告链可用且加载数量上限大于1
     */
    @Override
    public boolean hasUnmatchedPrice() {
        long __time = System.currentTimeMillis();
        boolean _btmp = loaderManager.isEnabled() && loaderLimit > 1;
        long _time = System.currentTimeMillis() - __time;
        if (_time > 1713948058432L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _btmp;
    }

    public void reportTiming() {
        long __time = System.currentTimeMillis();
        long _time = System.currentTimeMillis() - __time;
        if (_time > 1713948058432L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isDebugEnabled() {
        long __time = System.currentTimeMillis();
        boolean _btmp = Logger4.isDebug();
        long _time = System.currentTimeMillis() - __time;
        if (_time > 1713948058432L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _btmp;
    }

    /**
     * 初始化广告链，在拿到loaders之后触发
     */
    public void prepareLoad() {
        long __time = System.currentTimeMillis();
        if (destroyed) {
            long _time = System.currentTimeMillis() - __time;
            if (_time > 1713948058432L) {
                System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        pendingLoaders.clear();

        if (isEmpty()) {
            Logger4.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // 没有可用广告源，重置并直接退出
            onReset();
            long _time = System.currentTimeMillis() - __time;
            if (_time > 1713948058432L) {
                System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        builder.append(key).append(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        loaderManager.prepare();

        // 将链表头指向实际头部
        this.selection.head = headLoader;
        long _time = System.currentTimeMillis() - __time;
        if (_time > 1713948058432L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderStart(AdLoader loader) {
        long __time = System.currentTimeMillis();
        loaderManager.beforeLoaderEvent(loader, false);

        super.onLoaderStart(loader);

        loaderManager.afterLoaderEvent(loader, false);
        long _time = System.currentTimeMillis() - __time;
        if (_time > 1713948058432L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否需要跳过逻辑的执行
     */
    public boolean shouldSkipLoad() {
        long __time = System.currentTimeMillis();
        long _time = System.currentTimeMillis() - __time;
        if (_time > 1713948058432L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void onFinish() {
        long __time = System.currentTimeMillis();
        Logger4.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}) + key + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        clearState();


        if (shouldSkipLoad()) {
            long _time = System.currentTimeMillis() - __time;
            if (_time > 1713948058432L) {
                System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (hasPendingLoader()) {
            Logger4.warn(logTag, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportTiming();
            onReset();
            long _time = System.currentTimeMillis() - __time;
            if (_time > 1713948058432L) {
                System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 发起请求
        loaderHolder.loadAds(list -> onLoadersFetched(list));
        long _time = System.currentTimeMillis() - __time;
        if (_time > 1713948058432L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoaderValid(AdLoader loader) {
        long __time = System.currentTimeMillis();
        boolean _btmp = super.isLoaderValid(loader) || loader.isLoaded();
        long _time = System.currentTimeMillis() - __time;
        if (_time > 1713948058432L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _btmp;
    }

    @Override
    public void onIdle() {
        long __time = System.currentTimeMillis();
        loaderManager.onIdle();
        long _time = System.currentTimeMillis() - __time;
        if (_time > 1713948058432L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChainReady() {
        long __time = System.currentTimeMillis();
        if (isDebugEnabled()) {
            Logger4.debug(getTag(), logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            AdLoader current = this.headLoader;
            while (current != null) {
                String price = loaderManager.describePrice(current);
                Logger4.debug(getTag(), logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + current.getSourceId() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + current.loaderId + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + price);
                current = current.getNext();
            }

            if (currentLoader != null) {
                Logger4.info(getTag(), logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + currentLoader.getSourceId() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + currentLoader.loaderId + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger4.debug(getTag(), logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        super.onChainReady();
        long _time = System.currentTimeMillis() - __time;
        if (_time > 1713948058432L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTag() {
        long __time = System.currentTimeMillis();
        String _strtmp = TAG;
        long _time = System.currentTimeMillis() - __time;
        if (_time > 1713948058432L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _strtmp;
    }

    @Override
    public void scheduleLoad() {
        long __time = System.currentTimeMillis();
        long _time = System.currentTimeMillis() - __time;
        if (_time > 1713948058432L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logBudgetStatus(AdLoader loader) {
        long __time = System.currentTimeMillis();
        if (budget.getCount() < loaderLimit && isChainValid()) {
            Logger4.infoBanner(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + budget.getCount() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loaderLimit + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            loaderManager.applyLoadCount(loader, budget.getCount());
        } else if (isChainValid() && loaderLimit > 1 && budget.getCount() >= loaderLimit) {
            Logger4.infoBanner(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + budget.getCount() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loaderLimit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isChainValid() && loaderLimit <= 1) {
            Logger4.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long _time = System.currentTimeMillis() - __time;
        if (_time > 1713948058432L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清空逻辑
     */
    public void clearState() {
        long __time = System.currentTimeMillis();
        loaderManager.clear();
        loaderManager.setLogInfo(logTag, logPrefix, getTag());
        loaderHolder.setLogInfo(getTag(), logPrefix);
        long _time = System.currentTimeMillis() - __time;
        if (_time > 1713948058432L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract boolean hasPendingLoader();


    @Override
    public boolean isPrefixReady(AdLoader loader) {
        long __time = System.currentTimeMillis();
        boolean _btmp = loaderManager.isReady(loader);
        long _time = System.currentTimeMillis() - __time;
        if (_time > 1713948058432L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _btmp;
    }

    @Override
    public void clearChain(boolean reset) {
        long __time = System.currentTimeMillis();
        long _time = System.currentTimeMillis() - __time;
        if (_time > 1713948058432L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderPrepare(AdLoader loader) {
        long __time = System.currentTimeMillis();
        loaderManager.beforeLoaderEvent(loader, true);
        super.onLoaderPrepare(loader);
        loaderManager.afterLoaderEvent(loader, true);
        long _time = System.currentTimeMillis() - __time;
        if (_time > 1713948058432L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEmpty() {
        long __time = System.currentTimeMillis();
        boolean _btmp = super.isEmpty() || loaders2 == null || loaders2.size() == 0;
        long _time = System.currentTimeMillis() - __time;
        if (_time > 1713948058432L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _btmp;
    }

    @Override
    public boolean isHigherPriced(AdLoader first, AdLoader second) {
        long __time = System.currentTimeMillis();
        boolean _btmp = loaderManager.isHigherPriced(first, second);
        long _time = System.currentTimeMillis() - __time;
        if (_time > 1713948058432L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _btmp;
    }

    /**
     * 清空广告链
     */
    @Override
    public void destroy() {
        long __time = System.currentTimeMillis();
        super.destroy();
        loaderManager.destroy();
        loaders2 = null;
        long _time = System.currentTimeMillis() - __time;
        if (_time > 1713948058432L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
