/*
 * Singleton Kotlin function object that forwards each Integer it receives to
 * DramaNotificationManagement.onCancelStatus and returns that call's Unit.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelStatusObserver implements Function1<Integer, Unit> {

    public static final CancelStatusObserver INSTANCE = new CancelStatusObserver();

    private CancelStatusObserver() {
    }

    @Override
    public Unit invoke(Integer value) {
        return DramaNotificationManagement.onCancelStatus(value);
    }
}
