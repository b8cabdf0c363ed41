/*
 * Base for a chain of ad loaders. Each handler first tries loadLocal; if that returns true the
 * chain stops there, otherwise the same context and ad unit id pass to the handler set by setNext,
 * and the last handler returns false when it cannot load. Links must be set with setNext before
 * loadAd is called, or the request stops at this handler.
 */
package unnamed;

import android.content.Context;

public abstract class ChainedHandler implements Handler2 {

    /**
     * Public and mutable, so it can also be reassigned without setNext; null marks the end of the
     * chain.
     */
    public Handler2 next;

    @Override
    public void setNext(Handler2 next) {
        long startTime = System.currentTimeMillis();
        this.next = next;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1713948058516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Handler2 getNext() {
        long startTime = System.currentTimeMillis();
        Handler2 result = next;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1713948058516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public boolean loadAd(Context context, String adUnitId) {
        long startTime = System.currentTimeMillis();

        if (loadLocal(context, adUnitId)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;

            if (elapsedTime > 1713948058516L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }

        // The next handler's answer is returned as is, so the result is true when any later
        // handler in the chain loads the ad.
        if (next != null) {
            boolean result = next.loadAd(context, adUnitId);
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;

            if (elapsedTime > 1713948058516L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1713948058516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Subclasses return true only when they handled the request themselves; false hands it on to
     * the next handler.
     */
    public abstract boolean loadLocal(Context context, String adUnitId);
}
