/*
 * Wraps a DramaNotificationManagement as a Kotlin Function1, so Kotlin code that takes an (Int) ->
 * Unit callback can pass each vibrate status value to handleVibrateStatus and get its Unit result
 * back.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VibrateStatusObserver implements Function1<Integer, Unit> {

    private final DramaNotificationManagement management;

    public VibrateStatusObserver(DramaNotificationManagement management) {
        this.management = management;
    }

    @Override
    public Unit invoke(Integer value) {
        return management.handleVibrateStatus(value);
    }
}
