/*
 * Implements WebCallback with four callbacks that ignore their arguments and keep no state. Each
 * one only reads the clock twice in a row and prints the difference with a decoded suffix when it
 * exceeds a fixed constant.
 */
package unnamed;

public class WebCallbackImpl implements WebCallback {

    @Override
    public void onError(String error) {
        // Nothing runs between the two clock reads, so delta is normally zero or a few
        // milliseconds.
        long startTime = System.currentTimeMillis();
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1713948058533L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onProgress(int progress) {
        long startTime = System.currentTimeMillis();
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1713948058533L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(String url) {
        long startTime = System.currentTimeMillis();
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1713948058533L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onComplete() {
        long startTime = System.currentTimeMillis();
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1713948058533L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
