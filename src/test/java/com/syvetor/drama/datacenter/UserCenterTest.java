/*
 * Writes a user JSON through MmkvManager and checks that UserCenter.loadUserInfo(true, ...)
 * answers with a RemoteConfig parsed from it. No looper is idled, so the callback must run before
 * loadUserInfo returns, and it must run only once.
 */
package com.syvetor.drama.datacenter;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.MmkvManager;
import unnamed.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    // Every hidden key reads "": other tests read their own values under the same key.
    @After
    public void forgetTheCachedUserInfo() {
        MmkvManager.getInstance().getMmkv("").removeValueForKey("");
    }

    @Test
    public void loginUserInfoComesFromTheLocalCache() {
        // The cache key is a hidden string (empty here): JsonMmkvStore reads the user info under "".
        MmkvManager.getInstance().getMmkv("").encode("", "{\"bindId\":\"b-7\",\"displayName\":\"Ann\"}");
        List<RemoteConfig> answers = new ArrayList<>();

        // The callback returns null where Kotlin expects Unit, which works because the result is
        // not used.
        UserCenter.getInstance().loadUserInfo(true, config -> { answers.add(config); return null; });

        // One answer carrying the displayName and bindId of the stored JSON.
        assertEquals(1, answers.size());
        assertEquals("Ann", answers.get(0).displayName);
        assertEquals("b-7", answers.get(0).bindId);
    }
}
