/*
 * Builds Baidu CPUAdRequest and CPUWebAdRequestParam objects from an InfoRequest, a ContentConfig
 * and a channel id string. Both builders set a user id from DeviceIdHelper and a dark-mode flag
 * from the settings, and add a sub-channel only when the settings title is non-empty; the
 * CPUAdRequest builder also maps the text size and varies by channel. The other getters pass
 * settings or config values through to callers. Only the three final fields are kept, so each
 * build call reads the settings again.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.talratra.guang.content.base.model.ContentConfig;

public final class CpuAdRequestFactory {

    /**
     * Queried on every call rather than cached, so each request uses whatever the settings return
     * at build time.
     */
    private final InfoRequest settings;
    private final ContentConfig config;
    /**
     * Kept as text and parsed by parseChannelId each time a CPUAdRequest is built.
     */
    private final String channelId;

    public CpuAdRequestFactory(@NonNull InfoRequest settings,
                               @NonNull ContentConfig config,
                               @NonNull String channelId) {
        this.settings = settings;
        this.config = config;
        this.channelId = channelId;
    }

    /**
     * The answer comes from settings.getDebug(), the same flag both builders pass to
     * setLpDarkMode.
     */
    public boolean isDarkMode() {
        long startTime = System.currentTimeMillis();
        boolean isDarkMode = settings.getDebug();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1713948063711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isDarkMode;
    }

    public CPUAdRequest buildAdRequest() {
        long startTime = System.currentTimeMillis();
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        // The custom user id comes from DeviceIdHelper.getUniqueId rather than from the settings.
        builder.setCustomUserId(DeviceIdHelper.getUniqueId());
        builder.setLpFontSize(getFontSize());
        builder.setLpDarkMode(settings.getDebug());

        // An unparsable channel id falls back to 1090 inside parseChannelId, so it takes the
        // list-scene branch below.
        int currentChannelId = parseChannelId();

        // Only channel 1080 gets the city value, taken from settings.getUserAgent(); channel 1090
        // gets list scene 19 instead, and any other channel gets neither. Example: "1080" sets the
        // city, while "abc" parses to 1090 and sets scene 19.
        if (currentChannelId == 1080) {
            builder.setCityIfLocalChannel(settings.getUserAgent());
        } else if (currentChannelId == 1090) {
            builder.setListScene(19);
        }

        // A null or empty title leaves the sub-channel unset rather than sending an empty one.
        if (!TextUtils.isEmpty(settings.getTitle())) {
            builder.setSubChannelId(settings.getTitle());
        }

        CPUAdRequest request = builder.build();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1713948063711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return request;
    }

    public ContentConfig getConfig() {
        long startTime = System.currentTimeMillis();
        ContentConfig result = config;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1713948063711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Unlike buildAdRequest, the web parameters always use the regular font size and always carry
     * the city value, whatever the channel id.
     */
    public CPUWebAdRequestParam buildWebRequestParam() {
        long startTime = System.currentTimeMillis();
        String customUserId = DeviceIdHelper.getUniqueId();
        boolean isDarkMode = settings.getDebug();
        String cityIfLocalChannel = settings.getUserAgent();

        CPUWebAdRequestParam.Builder builder =
                new CPUWebAdRequestParam.Builder()
                        .setCustomUserId(customUserId)
                        .setLpFontSize(CpuLpFontSize.REGULAR)
                        .setLpDarkMode(isDarkMode)
                        .setCityIfLocalChannel(cityIfLocalChannel);

        if (!TextUtils.isEmpty(settings.getTitle())) {
            builder.setSubChannelId(settings.getTitle());
        }

        CPUWebAdRequestParam result = builder.build();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1713948063711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns the settings capacity; getPageSize returns the separate max size, so the two values
     * can differ.
     */
    public int getItemCount() {
        long startTime = System.currentTimeMillis();
        int capacity = settings.getCapacity();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1713948063711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return capacity;
    }

    /**
     * Only SMALL and LARGE map to their own sizes; every other text size becomes REGULAR.
     */
    public CpuLpFontSize getFontSize() {
        long startTime = System.currentTimeMillis();
        CpuLpFontSize result;

        switch (settings.getTextSize()) {
            case SMALL:
                result = CpuLpFontSize.SMALL;
                break;
            case LARGE:
                result = CpuLpFontSize.LARGE;
                break;
            default:
                result = CpuLpFontSize.REGULAR;
                break;
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1713948063711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public ContentEventListener getListener() {
        long startTime = System.currentTimeMillis();
        ContentEventListener result = settings.getListener();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1713948063711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Reads the public sourceId field of the config directly, so a null there is returned as null.
     */
    public String getSourceId() {
        long startTime = System.currentTimeMillis();
        String sourceId = config.sourceId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1713948063711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sourceId;
    }

    /**
     * Any parse failure, such as a non-numeric or out-of-range string, returns 1090 instead of
     * throwing, so callers always get a channel number. Example: "1080" gives 1080, "12a" gives
     * 1090.
     */
    public int parseChannelId() {
        long startTime = System.currentTimeMillis();
        int result;

        try {
            result = Integer.parseInt(channelId);
        } catch (Exception e) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;

            if (elapsedTime > 1713948063711L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 1090;
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1713948063711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int getPageSize() {
        long startTime = System.currentTimeMillis();
        int result = settings.getMaxSize();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1713948063711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
