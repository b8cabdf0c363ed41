package com.hh.pangle.provider;

import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThirdGGSdkServiceTest {

    @Test
    public void theMainScreenRegistersTheContentSdkService() {
        Robolectric.buildActivity(com.syvetor.main.MainActivity.class).setup();

        assertTrue(ComponentManager.getInstance().getRegistry().contains(1000006));
    }
}
