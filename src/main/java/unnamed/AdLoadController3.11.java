package unnamed;
import android.content.Context;
import android.os.SystemClock;

/**
 * 广告位加载控制器
 */
public class AdLoadController3 {

    // ==================== 标志位常量 ====================

    private static final int FLAG_DISPATCHED = 0x0001;
    private static final int FLAG_CACHED2 = 0x0004;
    private static final int FLAG_EXPIRED = 0x0010;
    private static final int FLAG_CLOSED = 0x0020;
    private static final int FLAG_EXPIRED3 = 0x0040;
    private static final int FLAG_SHOWN = 0x0080;
    private static final int FLAG_CACHED = 0x0100;
    private static final int BUFFER_SIZE = 0x0800;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 上下文
    private Context context;

    private String adId;

    private String adPosName;

    public String positionKey;

    private long expireTime;

    private AdLoaderChain listener;

    /**
     * 加载结果回调：转发结果、记录日志与耗时，并上报事件
     */
    public static class ConfigCallback implements AdListener2 {

        private final AdLoadController3 owner;
        private final String logTag;

        public ConfigCallback(AdLoadController3 owner, String logTag) {
            this.owner = owner;
            this.logTag = logTag;
        }

        @Override
        public void onMessage(int code, String message) {
            long ts = System.currentTimeMillis();
            if (owner == null || owner.isInProgress()) {
                long duration = System.currentTimeMillis() - ts;
                if (duration > 1713948058498L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (getListener(owner) != null) {
                getListener(owner).onMessage(code, message);
            }
            long slotStartTime = owner.getSlotStats(logTag).count();
            if (code == -2) {
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger5.error(null, getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + message);
            }
            long elapsed = SystemClock.uptimeMillis() - slotStartTime;
            Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);
            AdPositionConfig event = new AdPositionConfig();
            event.setControllerHash(owner.hashCode());
            event.setTag(logTag);
            event.setSlotId(getSlotId(owner));
            event.setStartTime(slotStartTime);
            if (owner.isBanner()) {
                event.setEndTime(getDeadline(owner));
            } else {
                event.setEndTime(SystemClock.uptimeMillis());
            }
            if (owner.hasFlag4()) {
                event.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBanner()) {
                event.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isInterstitial()) {
                event.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isPaused()) {
                event.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag512()) {
                event.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag2048()) {
                event.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                event.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            event.setErrorCode(code);
            event.setErrorMessage(message);
            event.setAdUnitId(owner.getAdUnitId());
            if (getPanelState(owner) != null) {
                event.setPayload(getPanelState(owner).getPayload());
            }
            EventReporter2.reportExtended(event);
            AnalyticsReporter.getInstance(getContext(owner)).reportAdLoad(3, getSlotId(owner), "", "", message);
            ThreadDispatcher.runOnMainThread(() -> owner.logLine(message));
            long duration2 = System.currentTimeMillis() - ts;
            if (duration2 > 1713948058498L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
