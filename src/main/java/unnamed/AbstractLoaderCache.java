/*
 * Keeps a size-capped set of ad loaders for one channel, guarded by a read-write lock. addLoader
 * checks the current count against maxSize, schedules the loader's markCached on the main thread,
 * inserts it under the write lock and logs the outcome. removeLoader deletes by equality, or if
 * that fails, by matching source and code id. logEvent builds a log key from the first loader it
 * sees and reuses it afterwards. Every method times itself and prints the elapsed milliseconds
 * only when they exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AbstractLoaderCache implements AdChannel {
    public String channelKey;
    /**
     * Guarded by lock in removeLoader, safeSize and the insert in addLoader; size() reads it
     * without taking the lock.
     */
    public Set<AdLoader> loaders = new HashSet<>();
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Capacity limit checked by addLoader; the int default of 0 makes every add fail until
     * setMaxSize raises it, since any count is at least 0.
     */
    public int maxSize;

    /**
     * Unlocked count used by addLoader for its capacity check; safeSize is the variant that holds
     * the read lock.
     */
    public int size() {
        long callStartTime = System.currentTimeMillis();
        int result = this.loaders.size();
        long callElapsed = System.currentTimeMillis() - callStartTime;
        // The timing print runs only when the elapsed milliseconds exceed this constant; the same
        // check ends every method here.
        if (callElapsed > 1713948058480L) {
            System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    // Removes the first cached loader with the same source and code id
    private void removeLoaderEntry(AdLoader loader) {
        long callStartTime = System.currentTimeMillis();
        // Called only from removeLoader while the write lock is held, so this iteration and
        // iterator.remove do not overlap other writers that use the lock.
        Iterator<AdLoader> iterator = this.loaders.iterator();
        while (iterator.hasNext()) {
            AdLoader current = iterator.next();
            if (current.getSource().equals(loader.getSource()) && current.getCodeId().equals(loader.getCodeId())) {
                iterator.remove();
                // Stops after the first match, so any further loaders with the same source and
                // code id stay in the set.
                break;
            }
        }
        long callElapsed = System.currentTimeMillis() - callStartTime;
        if (callElapsed > 1713948058480L) {
            System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void removeLoader(AdLoader loader, boolean exceptionRemoval) {
        long callStartTime = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            // Equality-based removal is tried first. The field comparison runs only when no equal
            // element was found, for example when a different loader instance has the same source
            // and code id.
            if (!this.loaders.remove(loader)) {
                this.removeLoaderEntry(loader);
            }
        } finally {
            this.lock.writeLock().unlock();
            long callElapsed = System.currentTimeMillis() - callStartTime;
            if (callElapsed > 1713948058480L) {
                System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void logEvent(AdLoader loader, String message) {
        long callStartTime = System.currentTimeMillis();
        // The key is built only while channelKey is empty, so later calls log under the position
        // id of the first loader passed here, even for loaders of other positions.
        if (TextUtils.isEmpty(this.channelKey)) {
            this.channelKey = CTConstans7.decode(new byte[] {}, new byte[] {}) + loader.getPositionId();
        }
        Logger5.debug(this.channelKey, message);
        long callElapsed = System.currentTimeMillis() - callStartTime;
        if (callElapsed <= 1713948058480L) return;
        System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void setMaxSize(int newMaxSize) {
        long callStartTime = System.currentTimeMillis();
        // The write is not locked and does not evict loaders. A lower limit only affects the next
        // addLoader capacity check.
        this.maxSize = newMaxSize;
        long callElapsed = System.currentTimeMillis() - callStartTime;
        if (callElapsed <= 1713948058480L) return;
        System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public int safeSize() {
        long callStartTime = System.currentTimeMillis();
        // The read lock keeps the count from being taken while removeLoader or addLoader is
        // changing the set under the write lock.
        this.lock.readLock().lock();
        try {
            int n = this.loaders.size();
            return n;
        } finally {
            this.lock.readLock().unlock();
            long callElapsed = System.currentTimeMillis() - callStartTime;
            if (callElapsed > 1713948058480L) {
                System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    @Override
    public boolean addLoader(AdLoader loader) {
        long callStartTime = System.currentTimeMillis();
        // The count is read without the lock and before the insert, so the logged number is the
        // count before the insert. With maxSize 3, a count of 2 adds the loader and logs 2, and a
        // count of 3 rejects it and returns false.
        int currentSize = this.size();
        if (currentSize >= this.maxSize) {
            this.logEvent(loader, CTConstans7.decode(new byte[] {}, new byte[] {}) + this.getChannelName() + CTConstans7.decode(new byte[] {}, new byte[] {}) + currentSize + CTConstans7.decode(new byte[] {}, new byte[] {}) + this.maxSize + CTConstans7.decode(new byte[] {}, new byte[] {}) + loader.getCodeId() + CTConstans7.decode(new byte[] {}, new byte[] {}));
            long callElapsed = System.currentTimeMillis() - callStartTime;
            if (callElapsed <= 1713948058480L) return false;
            System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        // markCached is handed to the main thread before the insert and does not wait for the
        // insert to succeed.
        ThreadDispatcher.runOnMainThread(loader::markCached);
        this.lock.writeLock().lock();
        try {
            // Returns true further down even if an equal loader was already present and add
            // changed nothing.
            this.loaders.add(loader);
        } catch (Throwable e) {
            this.lock.writeLock().unlock();
            long callElapsed = System.currentTimeMillis() - callStartTime;
            if (callElapsed <= 1713948058480L) throw e;
            System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
            throw e;
        }
        this.lock.writeLock().unlock();
        this.logEvent(loader, CTConstans7.decode(new byte[] {}, new byte[] {}) + this.getChannelName() + CTConstans7.decode(new byte[] {}, new byte[] {}) + currentSize + CTConstans7.decode(new byte[] {}, new byte[] {}) + this.maxSize + CTConstans7.decode(new byte[] {}, new byte[] {}) + loader.getCodeId() + CTConstans7.decode(new byte[] {}, new byte[] {}));
        long callElapsed = System.currentTimeMillis() - callStartTime;
        if (callElapsed <= 1713948058480L) return true;
        System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
        return true;
    }
}
