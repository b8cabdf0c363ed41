/*
 * Forwards user behavior events to SensorsTracker, but only those whose names appear in a fixed
 * allow list; any other event is dropped without notice. Before forwarding, a reflection probe on
 * StringTable.StatusCodes decides whether an extra integer property with value 2 is added to the
 * event properties, and its result is cached per instance.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 客户端用来上报用户行为事件的工具类
 */
public class EventReporter implements AdRequest {

    // 定义需要上报的事件名称集合
    private static final List<String> ALLOWED_EVENTS = Arrays.asList(new String[]{});

    // 反射探测结果的缓存
    private Boolean cachedProbeResult = null;

    /**
     * 使用反射检查 StringTable.StatusCodes 类中是否声明了指定字段。
     *
     * 该方法只在首次调用时实际执行反射检查，后续调用直接返回缓存值。
     */
    private boolean hasOptionalFeature() {
        // A null cache means the probe has not run yet, so the reflection lookup happens only on
        // the first call for this instance.
        if (cachedProbeResult != null) {
            return cachedProbeResult;
        }
        try {
            StringTable.StatusCodes.class
                    .getDeclaredField(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            cachedProbeResult = true;
        } catch (Throwable t) {
            // Any failure, including the field not existing, is cached as false, so later calls
            // skip the extra property without retrying.
            cachedProbeResult = false;
        }
        return cachedProbeResult;
    }

    /**
     *
     * @param context 上下文对象
     * @param eventName  事件名称
     * @param properties 事件属性，附带描述信息
     */
    @Override
    public void onEvent(Context context, String eventName, JSONObject properties) {
        if (ALLOWED_EVENTS.contains(eventName)) {
            // 探测通过时附加额外字段
            try {
                if (hasOptionalFeature()) {
                    // With null properties the extra field is skipped, but the event is still
                    // tracked with null.
                    if (properties != null) {
                        properties.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), 2);
                    }
                }
            } catch (Throwable t) {

            }
            SensorsTracker.trackEvent(eventName, properties);
        }
    }
}
