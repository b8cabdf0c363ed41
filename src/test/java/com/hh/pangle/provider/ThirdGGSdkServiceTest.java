/*
 * Checks that after DramaMainBusinessService.initSdk runs, the ComponentManager registry contains
 * id 1000006, so starting the main service registers that service as a side effect.
 */
package com.hh.pangle.provider;

import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.router.DramaMainBusinessService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThirdGGSdkServiceTest {

    @Test
    public void theMainServicesSdkStartRegistersTheContentSdkService() {
        new DramaMainBusinessService().initSdk();

        assertTrue(ComponentManager.getInstance().getRegistry().contains(1000006));
    }
}
