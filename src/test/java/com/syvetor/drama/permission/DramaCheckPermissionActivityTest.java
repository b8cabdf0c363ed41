/*
 * Tests the static permission callback of DramaCheckPermissionActivity. Each test clears the
 * cache_prefs preferences, installs a callback that logs "allowed" or "rejected", and has
 * StoragePermissionHelper request permissions on an activity that is created but not started. The
 * test then passes onRequestPermissionsResult an all-granted or all-denied answer. Either way the
 * matching callback fires exactly once and the activity finishes; tearDown resets the static field
 * so the callback cannot reach other tests.
 */
package com.syvetor.drama.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.StoragePermissionHelper;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DramaCheckPermissionActivityTest {

    private final List<String> results = new ArrayList<>();

    /**
     * commit writes synchronously, so state stored by an earlier test is gone before the activity
     * reads it; the callback sits in a static field and outlives any one activity.
     */
    private void listen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("cache_prefs", Context.MODE_PRIVATE)
                .edit().clear().commit();
        DramaCheckPermissionActivity.mDramaPermissionCallback =
                new DramaCheckPermissionActivity.DramaPermissionCallback() {
                    @Override
                    public void onPermissionAllowed() {
                        results.add("allowed");
                    }

                    @Override
                    public void onPermissionRejected() {
                        results.add("rejected");
                    }
                };
    }

    @After
    public void tearDown() {
        DramaCheckPermissionActivity.mDramaPermissionCallback = null;
    }

    @Test
    public void asksForStorageAndGoesOnWhenGranted() {
        listen();
        // Created without setup, so the only permission request is the helper call below.
        DramaCheckPermissionActivity activity =
                Robolectric.buildActivity(DramaCheckPermissionActivity.class).get();
        StoragePermissionHelper.requestPhoneStatePermission(activity);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request must include WRITE_EXTERNAL_STORAGE, whatever else it asks for.
        assertTrue(Arrays.asList(request.requestedPermissions)
                .contains("android.permission.WRITE_EXTERNAL_STORAGE"));
        // Nothing is reported until a result comes in.
        assertTrue(results.isEmpty());

        // One result code per requested permission, so both arrays have the same length.
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

        assertEquals(Arrays.asList("allowed"), results);
        // The activity finishes itself once it has reported.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusalRejectsAndFinishes() {
        listen();
        DramaCheckPermissionActivity activity =
                Robolectric.buildActivity(DramaCheckPermissionActivity.class).get();
        StoragePermissionHelper.requestPhoneStatePermission(activity);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();

        // Every permission is denied, which must give exactly one rejection.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);

        assertEquals(Arrays.asList("rejected"), results);
        assertTrue(activity.isFinishing());
    }
}
