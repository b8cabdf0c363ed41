/*
 * Keeps a last-in, first-out stack of ResourceKey entries, reached through one shared instance.
 * push admits object-backed keys only for reward video, full video, interaction and splash source
 * types, and admits name-backed keys whose detail is non-null. pop and remove take entries away,
 * and each change to the stack is followed by logStack, which looks only at the top. notifyTop
 * reports the current top entry to AnalyticsTracker when the component config is enabled.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.util.LinkedList;

public class AdDisplayStack {

    private static final String TAG =  StringDecoder.decode(new byte[]{}, new byte[]{});
    //先进后出
    private final LinkedList<ResourceKey> stack;

    private AdDisplayStack() {
        stack = new LinkedList<>();
    }

    public static class InstanceHolder {

        /**
         * Built when InstanceHolder is first loaded, so class initialization creates the instance
         * on first use.
         */
        private static final AdDisplayStack INSTANCE = new AdDisplayStack();

        public static AdDisplayStack getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {

        }
    }

    /**
     * Returns at once on an empty stack; debug text is built only when DebugFlags reports debug
     * mode.
     */
    private void logStack() {
        ResourceKey resourceKey = peek();
        if (resourceKey == null) {
            return;
        }
        
        if (resourceKey.hasObject() && resourceKey.keyObject != null) {
            if (DebugFlags.isDebug()) {
                String stackText = StringDecoder.decode(new byte[]{}, new byte[]{}) + stack.toString();
                String topText = StringDecoder.decode(new byte[]{}, new byte[]{}) + resourceKey;
            }
            
        } else if (resourceKey.hasName() && resourceKey.keyDetail != null) {
            if (DebugFlags.isDebug()) {
                String stackText = StringDecoder.decode(new byte[]{}, new byte[]{}) + stack.toString();
                String topText = StringDecoder.decode(new byte[]{}, new byte[]{}) + resourceKey;
            }
            
        }
    }

    public static AdDisplayStack getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns null for an empty stack, and each caller checks for null before use.
     */
    private ResourceKey peek() {
        if (stack.isEmpty()) {
            return null;
        }
        return stack.peek();
    }

    /**
     * 出栈
     */
    public void pop() {
        if (stack.isEmpty()) {
            return;
        }
        stack.pop();
        logStack();
    }

    /**
     * 移除
     */
    public void remove(ResourceKey resourceKey) {
        if (stack.isEmpty()) {
            return;
        }
        int size = stack.size();
        // A stack holding a single entry is left unchanged, so its last key can only leave through
        // pop.
        if (size == 1) {
            return;
        }
        stack.remove(resourceKey);
        logStack();
    }

    /**
     * 通知栈顶元素
     */
    public void notifyTop() {
        // Nothing is tracked unless the component config is enabled.
        if (ComponentManager.Companion.getInstance().getConfig().isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return;
        }
        ResourceKey resourceKey = peek();
        if (resourceKey == null) {
            return;
        }
        // Object-backed keys report their ad id and source id, name-backed keys report their
        // detail value, and both pass keyName.
        if (resourceKey.hasObject()) {
            AdInfo3 adInfo = resourceKey.keyObject;
            if (adInfo != null) {
                AnalyticsTracker.trackEvent(adInfo.getAdId(), adInfo.getSourceId(), resourceKey.keyName);
            }
        } else if (resourceKey.hasName()) {
            ResourceKey.Name name = resourceKey.keyDetail;
            if (name != null) {
                String value = name.value;
                AnalyticsTracker.trackAction(value, resourceKey.keyName);
            }
        }
    }

    /**
     * 入栈
     */
    public void push(ResourceKey resourceKey) {
        // Object keys with any other source type, and keys matching neither branch, are dropped
        // without logging.
        boolean needPush = false;
        if (resourceKey.hasObject() && resourceKey.keyObject != null) {
            AdInfo3 adInfo = resourceKey.keyObject;
            AInfoAdSourceType adSourceType = adInfo.getSourceType();
            needPush = adSourceType == AInfoAdSourceType.REWARD_VIDEO ||
                    adSourceType == AInfoAdSourceType.FULL_VIDEO
                    || adSourceType == AInfoAdSourceType.INTERACTION ||
                    adSourceType == AInfoAdSourceType.SPLASH;
            if (needPush) {
                this.stack.push(resourceKey);
                logStack();
            }
            
        } else if (resourceKey.hasName() && resourceKey.keyDetail != null) {
            this.stack.push(resourceKey);
            logStack();
        }

    }
}
