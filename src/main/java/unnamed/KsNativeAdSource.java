/*
 * Loader for the Ks native source built on PlatformAdLoader, adding its own log-line format and an
 * info log when loading starts.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class KsNativeAdSource extends PlatformAdLoader {

    public KsNativeAdSource(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem configItem, AdListener listener,
                            PanelState panelState, String positionId) {
        super(context, controller, configItem, listener, panelState, positionId);
    }

    @Override
    public void logMessage(String msg) {
        long j;
        j = System.currentTimeMillis();
        // The logged id is sourceId unless it is empty or equals a fixed decoded value, in which
        // case the platform name takes its place.
        String buildSourceId = sourceId;
        if (TextUtils.isEmpty(buildSourceId) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(buildSourceId)) {
            buildSourceId = super.platformName;
        }
        // The line is formatted with Locale.CHINA from the class name, panel state, getId() and
        // the chosen id. It is written at error level under logTag.
        String newMsg = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), KsNativeAdSource.class.getSimpleName(),
                panelState, getId(), buildSourceId);
        Logger5.error(logTag, newMsg);
        j = System.currentTimeMillis() - j;
        if (j > 1713948058459L) System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onStartLoad() {
        long j;
        j = System.currentTimeMillis();
        // The parent's start logic runs first, and only then is the source id logged at info
        // level.
        super.onStartLoad();
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceId);
        String report = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + super.platformName
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        j = System.currentTimeMillis() - j;
        if (j > 1713948058459L) System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
