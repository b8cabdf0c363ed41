/*
 * Checks that canSkipReward and adBoxInterval survive a Parcel round trip, both through CREATOR
 * and through readFromParcel into an existing bean.
 */
package com.syvetor.drama.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoInitBeanTest {

    @Test
    public void parcelCarriesCanSkipReward() {
        VideoInitBean bean = new VideoInitBean();
        bean.setCanSkipReward(true);
        bean.setAdBoxInterval(9);
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);

        // Rewinding to 0 before each read makes both readers start at the first field; the second
        // read goes over the same bytes again.
        parcel.setDataPosition(0);
        VideoInitBean created = VideoInitBean.CREATOR.createFromParcel(parcel);
        parcel.setDataPosition(0);
        VideoInitBean restored = new VideoInitBean();
        restored.readFromParcel(parcel);
        // The parcel is recycled only after both reads, since each reads from it.
        parcel.recycle();

        assertTrue(created.getCanSkipReward());
        assertEquals(9, created.getAdBoxInterval());
        assertTrue(restored.getCanSkipReward());
        assertEquals(9, restored.getAdBoxInterval());
    }
}
