/*
 * Coalesces ad load requests per ad slot, so that only the first request for a slot actually loads
 * and later ones wait for its outcome. requestLoad keeps, for each slot, a list of PendingRequest
 * wrappers in a shared concurrent map. The first request to find a slot's list empty is marked
 * started, gets a result callback and triggers the load; later requests are queued as waiters.
 * When the load finishes, the callback removes the leader's own entry through pollWaiters, then
 * either hands the loaded, shared AdLoader to every waiter or forwards the failure to their
 * listeners, and drops the slot from the map. failWaiters ends a slot's queue from outside with
 * the same failure fan-out.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告加载请求队列控制器
 */
public class AdLoadQueue
{
    /**
     * 广告位对应的请求列表
     */

    private final Map<String, CopyOnWriteArrayList<PendingRequest>> requestMap;

    /**
     * Holds the shared instance returned by AdLoadQueue.getInstance. The static field is created
     * when this holder class is first initialized, which the JVM does once under its
     * class-initialization lock, so concurrent callers all get the same object.
     */
    public static class InstanceHolder
    {
        /**
         * 饿汉式单例
         */
        private static final AdLoadQueue INSTANCE = new AdLoadQueue();

        private InstanceHolder()
        {

        }

        public static AdLoadQueue getInstance()
        {
            long $time = System.currentTimeMillis();
            AdLoadQueue aa = INSTANCE;
            long elapsed = System.currentTimeMillis() - $time;
            if (elapsed > 1713948058497L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return aa;
        }
    }

    /**
     * Starts with an empty slot map. ConcurrentHashMap lets callers and load callbacks on
     * different threads read and remove slots without external locking; it rejects null keys and
     * values.
     */
    public AdLoadQueue()
    {
        requestMap = new ConcurrentHashMap<>();
    }

    /**
     * 一个待执行请求封装
     */
    public static class PendingRequest
    {
        /**
         * 是否已经开始广告拉取过程
         */
        private boolean started;

        /**
         * 已登记的请求
         */
        private AdLoadController3 request;

        /**
         * Only code inside AdLoadQueue can create wrappers, and it sets the request right after
         * construction. equals and hashCode dereference the request, so a wrapper without one must
         * not reach a list lookup.
         */
        private PendingRequest()
        {
        }

        /**
         * The accessors are static and take the wrapper explicitly. setRequest returns the
         * controller it stored.
         */
        public static AdLoadController3 setRequest(PendingRequest $this, AdLoadController3 adLoadController3)
        {
            long $time = System.currentTimeMillis();
            $this.request = adLoadController3;
            long elapsed = System.currentTimeMillis() - $time;
            if (elapsed > 1713948058497L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoadController3;
        }

        /**
         * Only the leader of a slot, which is the request that triggers the real load in
         * requestLoad, is marked started; waiters keep the default false.
         */
        public static boolean setStarted(PendingRequest $this, boolean b)
        {
            long $time = System.currentTimeMillis();
            $this.started = b;
            long elapsed = System.currentTimeMillis() - $time;
            if (elapsed > 1713948058497L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        }

        public static boolean isStarted(PendingRequest $this)
        {
            long $time = System.currentTimeMillis();
            boolean aa = $this.started;
            long elapsed = System.currentTimeMillis() - $time;
            if (elapsed > 1713948058497L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return aa;
        }

        public static AdLoadController3 getRequest(PendingRequest $this)
        {
            long $time = System.currentTimeMillis();
            AdLoadController3 aa = $this.request;
            long elapsed = System.currentTimeMillis() - $time;
            if (elapsed > 1713948058497L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return aa;
        }


        /**
         * Two wrappers are equal when their controllers are equal by AdLoadController3.equals,
         * whatever their started flags. This is what lets pollWaiters remove an entry using a
         * freshly built probe, and lets requestLoad detect a repeated request.
         */
        @Override
        public boolean equals(Object o)
        {
            long $time = System.currentTimeMillis();
            if (this == o)
            {
                long elapsed = System.currentTimeMillis() - $time;
                if (elapsed > 1713948058497L)
                {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof PendingRequest))
            {
                long elapsed = System.currentTimeMillis() - $time;
                if (elapsed > 1713948058497L)
                {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            PendingRequest that = (PendingRequest) o;

            boolean aa = request.equals(that.request);
            long elapsed = System.currentTimeMillis() - $time;
            if (elapsed > 1713948058497L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return aa;

        }

        /**
         * Derived from the controller alone, to stay consistent with equals.
         */
        @Override
        public int hashCode()
        {
            long $time = System.currentTimeMillis();
            int aa = request.hashCode();
            long elapsed = System.currentTimeMillis() - $time;
            if (elapsed > 1713948058497L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return aa;
        }
    }

    /**
     * Returns the live slot map rather than a copy, so the load callbacks in requestLoad can
     * remove a finished slot from it.
     */
    public static Map getRequestMap(AdLoadQueue $this)
    {
        long $time = System.currentTimeMillis();
        Map aa = $this.requestMap;
        long elapsed = System.currentTimeMillis() - $time;
        if (elapsed > 1713948058497L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aa;
    }

    /**
     * Removes the given controller's own entry from its slot's list and returns the remaining
     * entries, which are the waiters. The returned list is the same CopyOnWriteArrayList that is
     * stored in the map. Iterating it walks a snapshot, while later adds and removes go to the
     * live list. Returns null when the controller has no slot, the slot has no list, or the list
     * was already empty. A non-empty list can come back empty when the controller was its only
     * entry.
     */
    private List<PendingRequest> pollWaiters(AdLoadController3 adLoadController3)
    {
        long $time = System.currentTimeMillis();
        String adSlot = adLoadController3.getAdSlot();
        if (adSlot == null)
        {
            long elapsed = System.currentTimeMillis() - $time;
            if (elapsed > 1713948058497L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (requestMap.containsKey(adSlot))
        {
            CopyOnWriteArrayList<PendingRequest> pendingRequests = requestMap.get(adSlot);
            if (pendingRequests != null && !pendingRequests.isEmpty())
            {
                // A probe wrapper is enough for remove, because equality depends only on the
                // controller. remove drops only the first equal entry, so for a leader with list
                // [leader, w1, w2] the result is [w1, w2].
                PendingRequest pendingRequest = new PendingRequest();
                PendingRequest.setRequest(pendingRequest, adLoadController3);
                pendingRequests.remove(pendingRequest);
                List aa = pendingRequests;
                long elapsed = System.currentTimeMillis() - $time;
                if (elapsed > 1713948058497L)
                {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return aa;
            }
            else
            {
                long elapsed = System.currentTimeMillis() - $time;
                if (elapsed > 1713948058497L)
                {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }
        else
        {
            long elapsed = System.currentTimeMillis() - $time;
            if (elapsed > 1713948058497L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Static entry point to pollWaiters, used by the anonymous callback in requestLoad.
     */
    public static List getWaiters(AdLoadQueue $this, AdLoadController3 adLoadController3)
    {
        long $time = System.currentTimeMillis();
        List aa = $this.pollWaiters(adLoadController3);
        long elapsed = System.currentTimeMillis() - $time;
        if (elapsed > 1713948058497L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aa;
    }


    /**
     * 获取全局唯一实例
     * @return {@link AdLoadQueue}
     */
    public static AdLoadQueue getInstance()
    {
        long $time = System.currentTimeMillis();
        AdLoadQueue aa = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - $time;
        if (elapsed > 1713948058497L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aa;
    }

    /**
     * 执行该等待队列失败的逻辑。
     * @param request 请求控制器
     */
    public void failWaiters(AdLoadController3 request)
    {
        long $time = System.currentTimeMillis();
        // A null controller, or one without a slot, does nothing. Otherwise the controller's own
        // entry is removed and every remaining waiter's listener receives onAdFailed. The slot is
        // then removed from the map even when there were no waiters, so the next requestLoad for
        // it starts a fresh load.
        String slot = request != null ? request.getAdSlot() : null;
        if (slot != null)
        {
            List<PendingRequest> waiters = pollWaiters(request);
            if (waiters != null)
            {
                for (PendingRequest waiter : waiters)
                {
                    // Each waiter is told through the listener of its own controller, not through
                    // the controller passed in.
                    AdLoadController3.getListener2(PendingRequest.getRequest(waiter))
                            .onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // 执行完毕，清空请求列表
            requestMap.remove(slot);
        }
        long elapsed = System.currentTimeMillis() - $time;
        if (elapsed > 1713948058497L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 判断请求是否有效可用
     * @param request 广告请求
     * @return 可用返回 true，否则返回 false
     */
    public boolean isRequestAvailable(AdLoadController3 request)
    {
        long $time = System.currentTimeMillis();
        // A null request, or a request without a slot, counts as available. Otherwise it is
        // unavailable only when its current loader exists, has not been shown, and is either
        // expired or consumed. A loader that has already been shown counts as available whatever
        // those flags say, and so does a request that has no loader yet.
        String adSlot = request != null ? request.getAdSlot() : null;
        if (adSlot == null)
        {
            long elapsed = System.currentTimeMillis() - $time;
            if (elapsed > 1713948058497L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        AdLoader currentLoader = request.getCurrentLoader();
        if (currentLoader != null && !currentLoader.isShown())
        {

            if (currentLoader.isExpired())
            {
                long elapsed = System.currentTimeMillis() - $time;
                if (elapsed > 1713948058497L)
                {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            else if (currentLoader.isConsumed())
            {
                long elapsed = System.currentTimeMillis() - $time;
                if (elapsed > 1713948058497L)
                {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }


        long elapsed = System.currentTimeMillis() - $time;
        if (elapsed > 1713948058497L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * 发起广告请求
     * @param adSlot 广告位
     * @param request 请求
     * @return true 作为等待者加入了阻塞队列；false 没有作为等待者加入阻塞队列
     */
    public boolean requestLoad(String adSlot, AdLoadController3 request)
    {
        long $time = System.currentTimeMillis();
        // A null or empty slot is never queued, and the method returns false for it.
        if (TextUtils.isEmpty(adSlot))
        {
            long elapsed = System.currentTimeMillis() - $time;
            if (elapsed > 1713948058497L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // An empty or missing list means no load is in flight for the slot, because the callbacks
        // and failWaiters remove finished slots from the map.
        CopyOnWriteArrayList<PendingRequest> pendingRequests;

        if (requestMap.containsKey(adSlot))
        {
            pendingRequests = requestMap.get(adSlot);
            if (pendingRequests == null)
            {
                pendingRequests = new CopyOnWriteArrayList<>();
            }
        }
        else
        {
            pendingRequests = new CopyOnWriteArrayList<>();
            requestMap.put(adSlot, pendingRequests);
        }

        // The wrapper is compared by controller, so the same object is also used below to look up
        // an earlier entry for an equal controller.
        PendingRequest pendingRequest = new PendingRequest();
        PendingRequest.setRequest(pendingRequest, request);
        // First request for the slot: it becomes the leader, registers the result callback and
        // starts the load itself. The method then returns false, because the leader was not queued
        // as a waiter.
        if (pendingRequests.isEmpty())
        {
            PendingRequest.setStarted(pendingRequest, true);
            // 构造并监听加载结果以触发状态传递
            request.addCallback(new RequestListener2(request)
            {
                // Failure of the leader's load: removes the leader's entry, passes the same
                // failure code to every waiter's listener, then drops the slot. A null from
                // getWaiters means the slot's list was missing or already empty, and nothing is
                // forwarded.
                @Override
                public void onAdFailed(String code)
                {
                    long $time = System.currentTimeMillis();
                    List waiters = AdLoadQueue.getWaiters(AdLoadQueue.this, request);
                    if (waiters == null)
                    {
                        long elapsed = System.currentTimeMillis() - $time;
                        if (elapsed > 1713948058496L)
                        {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    Iterator iterator = waiters.iterator();
                    while (iterator.hasNext())
                    {
                        PendingRequest waiter = (PendingRequest) iterator.next();
                        AdLoadController3.getListener2(PendingRequest.getRequest(waiter)).onAdFailed(code);
                    }
                    // 执行完毕，清空请求列表
                    AdLoadQueue.getRequestMap(AdLoadQueue.this).remove(request.getAdSlot());

                    long elapsed = System.currentTimeMillis() - $time;
                    if (elapsed > 1713948058496L)
                    {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }


                // Success: the leader's loader is marked shared and the same AdLoader instance is
                // set on every waiting controller, so the waiters reuse one loaded ad instead of
                // loading again. The slot is then dropped. Without a loader, the failure path runs
                // instead.
                @Override
                public void onAdLoaded()
                {
                    long $time = System.currentTimeMillis();
                    List waiters = AdLoadQueue.getWaiters(AdLoadQueue.this, request);
                    if (waiters == null)
                    {
                        long elapsed = System.currentTimeMillis() - $time;
                        if (elapsed > 1713948058496L)
                        {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    AdLoader currentLoader = request.getCurrentLoader();
                    if (currentLoader != null)
                    {
                        currentLoader.markShared();
                        Iterator iterator = waiters.iterator();
                        while (iterator.hasNext())
                        {
                            PendingRequest waiter = (PendingRequest) iterator.next();
                            PendingRequest.getRequest(waiter).setLoader(currentLoader);
                        }
                        // 执行完毕，清空请求列表
                        AdLoadQueue.getRequestMap(AdLoadQueue.this).remove(request.getAdSlot());
                    }
                    else
                    {
                        // 走onAdFailed流程以触发失败逻辑
                        onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - $time;
                    if (elapsed > 1713948058496L)
                    {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // 触发加载，随后将自身加入请求列表
            request.reloadBit16();
            // Adding the leader makes the list non-empty. From then on, every later requestLoad
            // for this slot takes the waiting branch until a callback or failWaiters removes the
            // slot.
            pendingRequests.add(pendingRequest);
        }
        else
        {
            // 阻塞逻辑 不再立即请求
            if (pendingRequests.contains(pendingRequest))
            {
                // indexOf finds the first entry whose controller is equal to this one. If that
                // entry holds the very same controller instance, the method returns false without
                // adding a second entry. If it holds an equal but different controller and that
                // entry is the started leader, the method logs and also returns false. Otherwise,
                // including when the earlier equal entry is only a waiter, the request is appended
                // as another waiter.
                PendingRequest oldPendingRequest = pendingRequests.get(pendingRequests.indexOf(pendingRequest));
                // 重复请求, 直接返回
                if (PendingRequest.getRequest(oldPendingRequest) == request)
                {
                    long elapsed = System.currentTimeMillis() - $time;
                    if (elapsed > 1713948058497L)
                    {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                // 已有请求已经开始过了，打印log 直接返回
                if (PendingRequest.isStarted(oldPendingRequest))
                {
                    Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - $time;
                    if (elapsed > 1713948058497L)
                    {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
            // Waiters never trigger a load themselves; they receive the leader's loader through
            // setLoader, or a failure through their listener. Returning true tells the caller that
            // the request is now waiting.
            pendingRequests.add(pendingRequest);
            // 阻塞返回 并返回 true
            long elapsed = System.currentTimeMillis() - $time;
            if (elapsed > 1713948058497L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Reached only by the leader branch, since the waiting branch returns on every path.
        long elapsed = System.currentTimeMillis() - $time;
        if (elapsed > 1713948058497L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 广告请求监听
     */
    public static class RequestListener2 extends AdEventTimer
    {

        /**
         * The controller whose load this listener watches; the anonymous subclass in requestLoad
         * reads it to find the slot and the loader.
         */
        public final AdLoadController3 request;

        public RequestListener2(AdLoadController3 request)
        {
            this.request = request;
        }

    }
}
