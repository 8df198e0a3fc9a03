/*
 * Tests the Permissions, Storage and Android helpers. Each test first sets device state through
 * Robolectric's shadows (grants, storage state, a secure setting, meta-data) and then checks what
 * the helper returns. setUp sets UnityPlayer.currentActivity, because Permissions takes no context
 * and works from that activity.
 */
package com.dramevel.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest
{
    private Activity activity;

    @Before
    public void setUp()
    {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
    }

    @Test
    public void hasPermissionTellsGrantedFromDenied()
    {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // One permission is granted and one denied, so hasPermission has to tell them apart
        // instead of returning the same value for both.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);

        assertTrue(new Permissions().hasPermission(Manifest.permission.CAMERA));
        assertFalse(new Permissions().hasPermission(Manifest.permission.RECORD_AUDIO));
    }

    @Test
    public void requestPermissionAsksTheActivity()
    {
        // The request code, 42, must reach the activity unchanged.
        new Permissions().requestPermission(Manifest.permission.CAMERA, 42);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        assertEquals(42, request.requestCode);
    }

    @Test
    public void externalStoragePathNeedsMountedStorage()
    {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With storage mounted, the path is the storage root plus "/Android/data/", the app's
        // package, and "/files/", ending in a slash.
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.dramevel.ntex/files/",
                Storage.getExternalStoragePath(activity));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // Unmounted storage gives an empty string, not null.
        assertEquals("", Storage.getExternalStoragePath(activity));
    }

    @Test
    public void internalStoragePathIsTheFilesFolder()
    {
        assertEquals(activity.getFilesDir().getAbsolutePath(), Storage.getInternalStoragePath(activity));
    }

    @Test
    public void androidIdComesFromSecureSettings()
    {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        // endsWith allows any prefix the helper adds before the stored id.
        assertTrue(Android.getAndroidId(activity).endsWith("a1b2c3"));
    }

    @Test
    public void metaDataValueOrNullForAnAbsentKey()
    {
        Bundle metaData = new Bundle();
        metaData.putString("game.key", "value");
        // Robolectric's package info can be changed; getMetdata reads this bundle.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;

        assertEquals("value", Android.getMetdata(activity, "game.key"));
        // A key missing from the meta-data gives null, not "".
        assertNull(Android.getMetdata(activity, "absent.key"));
    }
}
