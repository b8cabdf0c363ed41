/*
 * A BaseAdController that never loads or shows anything: it activates itself when constructed,
 * does nothing on load, reports that it cannot show and that it is available. Its platform name is
 * what AdSourceMapper uses to choose a lookup group.
 */
package unnamed;

import android.content.Context;

public class DefaultAdLoader
        extends BaseAdController {

    public DefaultAdLoader() {
        // Activating in the constructor means every instance is already active, with no separate
        // setup call needed.
        this.activate();
    }

    @Override
    public void doLoad(Context context, AdConfig2 config) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058484L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean canShow(int a) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058484L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }

    @Override
    public String getPlatformName() {
        String result;
        long startTime = System.currentTimeMillis();
        result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058484L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isAvailable(int a) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058484L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }
}
