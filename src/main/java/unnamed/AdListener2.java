/*
 * Declares callbacks that receive a position configuration or a coded message.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public interface AdListener2 {
    void onAdPositionReceived(PositionConfigBean bean);

    void onMessage(int code, String message);
}
