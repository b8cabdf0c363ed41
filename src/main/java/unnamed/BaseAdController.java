/*
 * Base class for per-platform ad controllers: subclasses supply the platform name and doLoad, and
 * the base gives defaults of not ready, no unit id and priority 0. loadAd runs doLoad and then
 * reports success to the callback. An active flag is switched by activate and deactivate and read
 * by isActive. Each method times itself and prints the elapsed milliseconds only above a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class BaseAdController {

    /**
     * Volatile, so a change made by activate or deactivate on one thread is seen by isActive on
     * another.
     */
    private volatile boolean active;
    /**
     * Public and initially true; callers may change it directly.
     */
    public  boolean enabled = true;

    public abstract String getPlatformName();

    /**
     * Defaults to the platform name; subclasses may override it.
     */
    public String getSourceType() {
        return getPlatformName();
    }
    /**
     * Logs a warning through Logger5, with a null first argument, made of the platform name plus a
     * decoded suffix; the boolean argument does not change what the base logs.
     */
    public void reportAdEvent(boolean value) {
        long startTime = System.currentTimeMillis();
        Logger5.warn(null, getPlatformName() + StringDecoder.decode(new byte[]{},new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }
    public void onActivityResume(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The callback may be null. When it is present, it gets success true and a null message right
     * after doLoad returns, so it does not wait for any work doLoad leaves running. If doLoad
     * throws, the callback is skipped.
     */
    public void loadAd(Context context, AdConfig2 adConfig,  ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        doLoad(context, adConfig);
        if (callback != null) {
            callback.onResult(true, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public abstract void doLoad(Context context, AdConfig2 config);
    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        boolean result = active;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
    public String getUnitId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return  null;
    }
    /**
     * Calls getPlatformName on each call; nothing is stored.
     */
    public String getCachedName(){
        long startTime = System.currentTimeMillis();
        String name = getPlatformName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return name;
    }
    /**
     * The base stores nothing, so getUnitId still returns null unless a subclass overrides both
     * methods.
     */
    public void setUnitId(String unitId) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return 0;
    }

    public void activate() {
        long startTime = System.currentTimeMillis();
        active = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void deactivate() {
        long startTime = System.currentTimeMillis();
        active = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * Returns false whatever the argument; isAvailable below returns true whatever the argument.
     */
    @Deprecated
    public boolean canShow(int isEligible) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }
    @Deprecated
    public boolean isAvailable(int i) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    public interface ResultCallback {
        void onResult(boolean success, String message);
    }
}
