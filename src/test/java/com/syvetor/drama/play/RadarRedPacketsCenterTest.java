/*
 * Checks that stopScan also drops a scan queued by resumeScanLater. The results callback counts
 * scans in an AtomicInteger, and the count must still be zero after the looper runs past the
 * delay.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import unnamed.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RadarRedPacketsCenterTest {

    @Test
    public void stoppingTheScanDropsTheScanStillWaitingToResume() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        RadarRedPacketsCenter center = RadarRedPacketsCenter.Companion.getInstance();
        AtomicInteger scans = new AtomicInteger();
        center.setOnScanResults(results -> {
            scans.incrementAndGet();
            return Unit.INSTANCE;
        });

        center.resumeScanLater();
        center.stopScan();
        // Running the main looper 11 seconds ahead fires any delayed task due within that time, so
        // a scan left queued would have raised the count.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);

        assertEquals(0, scans.get());
    }
}
