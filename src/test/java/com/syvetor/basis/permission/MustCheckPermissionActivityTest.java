package com.syvetor.basis.permission;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MustCheckPermissionActivityTest {

    @Test
    public void grantedStorageCheckFinishesTheActivity() {
        MustCheckPermissionActivity activity = Robolectric.buildActivity(MustCheckPermissionActivity.class).create().get();
        assertTrue(activity.isFinishing());
    }
}
