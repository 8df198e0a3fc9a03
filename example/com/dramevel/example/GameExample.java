/*
 * Drives the library's public calls in the order a game would make them: LINE login, then local
 * notifications, a permission request, and the storage, Android id and meta-data helpers.
 * Robolectric plays the OS. The code takes each intent an activity started, builds the next
 * activity from it, feeds results back, fires alarms and idles the main looper so broadcasts
 * arrive. The device state set up front (mounted storage, an ANDROID_ID, application meta-data) is
 * what the final helper calls read. The login result reaches LineApiClient.currentToken, which
 * later LineLoginBinding calls report on until Logout.
 */
package com.dramevel.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import com.dramevel.linelogin.LineLoginBinding;
import com.dramevel.linelogin.LineLoginBindingActivity;
import com.dramevel.utils.Android;
import com.dramevel.utils.LocalNotifications;
import com.dramevel.utils.Permissions;
import com.dramevel.utils.Storage;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Plays the game's part, as its C# scripts would through Unity's Java bridge, with Robolectric as
 * the Android host. It prints what each call returned or did and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample
{
    @Test
    public void play()
    {
        // setup() takes the activity through create, start and resume, so it can start activities
        // and request permissions like a running game.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // This must be set before the Permissions and LocalNotifications calls. They take no
        // context, and the library reads the game's activity from this field.
        UnityPlayer.currentActivity = game;
        // The device's and the game's own state, which Robolectric leaves empty.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A fixed ANDROID_ID that getAndroidId prints at the end.
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Bundle metaData = new Bundle();
        metaData.putString("com.example.key", "example value");
        // Robolectric's package info for this app can be changed, and getMetdata reads this
        // bundle. Without it the key lookup at the end has nothing to find.
        shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName()).applicationInfo.metaData = metaData;

        // LINE login: AndroidJavaClass("com.dramevel.linelogin.LineLoginBinding").
        LineLoginBinding.Init(game, "1234567890");
        // Login does not answer at once. It starts LineLoginBindingActivity, and the callback runs
        // only when that activity receives the login screen's result.
        LineLoginBinding.Login(game, (status, message) -> System.out.println("Login callback: status " + status + ", message \"" + message + "\""));
        // Robolectric records started intents instead of launching them. Taking this one is what
        // lets the next step build the helper activity from it.
        Intent started = shadowOf(game).getNextStartedActivity();
        System.out.println("Login started " + started.getComponent().getShortClassName());
        // Creating the helper activity makes it start LINE's login screen, which is fetched on the
        // next line.
        ActivityController<LineLoginBindingActivity> login = Robolectric.buildActivity(LineLoginBindingActivity.class, started).setup();
        Intent screen = shadowOf(login.get()).getNextStartedActivity();
        // The channel passed to Init, "1234567890", travels through the helper's intent into the
        // screen's intent.
        System.out.println("LINE's login screen opened for channel " + screen.getStringExtra(LineLoginApi.EXTRA_CHANNEL_ID));
        // Standing in for LINE's screen: the user logs in.
        Intent answer = new Intent().putExtra(LineLoginApi.EXTRA_TOKEN, "example-token").putExtra(LineLoginApi.EXTRA_EXPIRES_IN, 2592000000L);
        // receiveResult delivers the answer to the helper's onActivityResult for the screen's
        // request. LineLoginApi.getLoginResultFromIntent stores the token in
        // LineApiClient.currentToken, and the callback prints status 0, SUCCESS's ordinal. The
        // expiry, 2592000000 ms, is 30 days.
        shadowOf(login.get()).receiveResult(screen, Activity.RESULT_OK, answer);
        // This ends the helper activity as the OS would once it has finished.
        login.pause().stop().destroy();
        System.out.println("GetAccessToken: " + LineLoginBinding.GetAccessToken());
        System.out.println("IsLoggedIn: " + LineLoginBinding.IsLoggedIn());
        // Logout clears the kept token, so IsLoggedIn turns false and GetAccessToken would return
        // "", as LineLoginBindingTest checks.
        LineLoginBinding.Logout();
        System.out.println("After Logout, IsLoggedIn: " + LineLoginBinding.IsLoggedIn());

        // Local notifications: AndroidJavaObject("com.dramevel.utils.LocalNotifications").
        LocalNotifications notifications = new LocalNotifications();
        // The fourth argument is the delay in milliseconds, so id 1 fires after 5000 ms. Each id
        // has its own alarm, and scheduling an id again replaces its alarm.
        notifications.scheduleNotification(1, "Energy full", "Come back and play!", 5000, true, null, null);
        notifications.scheduleNotification(2, "Daily bonus", "Your bonus is waiting.", 60000, false, null, null);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) game.getSystemService(Context.ALARM_SERVICE));
        System.out.println("Scheduled alarms: " + alarms.getScheduledAlarms().size());
        // peekNextScheduledAlarm gives the earliest alarm, id 1 at 5000 ms. Firing it only queues
        // the broadcast, so the main looper must be idled before the notification exists.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under the same id it was scheduled with.
        Notification shown = shadowOf(manager).getNotification(1);
        System.out.println("Notification 1 shown: " + shown.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + shown.extras.getCharSequence(Notification.EXTRA_TEXT));
        notifications.cancelNotification(2);
        System.out.println("After cancelNotification(2), scheduled alarms: " + alarms.getScheduledAlarms().size());
        notifications.cancelAll();
        // cancelAll also removes notifications already shown, so the count after it covers
        // notification 1 as well.
        System.out.println("After cancelAll, notifications shown: " + shadowOf(manager).size());

        // Permissions: AndroidJavaObject("com.dramevel.utils.Permissions").
        Permissions permissions = new Permissions();
        System.out.println("hasPermission(CAMERA): " + permissions.hasPermission(Manifest.permission.CAMERA));
        permissions.requestPermission(Manifest.permission.CAMERA, 7);
        // Robolectric records the request instead of showing a dialog, so the permission and
        // request code 7 are read back unchanged.
        System.out.println("Permission asked: " + shadowOf(game).getLastRequestedPermission().requestedPermissions[0] + " with request code " + shadowOf(game).getLastRequestedPermission().requestCode);

        // Storage and Android: static calls through AndroidJavaClass.
        System.out.println("External storage path: " + Storage.getExternalStoragePath(game));
        // The external path above is non-empty only because storage was marked MEDIA_MOUNTED at
        // the start; otherwise it is "". The internal path is the app's files folder.
        System.out.println("Internal storage path: " + Storage.getInternalStoragePath(game));
        System.out.println("Android id: " + Android.getAndroidId(game));
        // A key missing from the meta-data would print null.
        System.out.println("Meta-data com.example.key: " + Android.getMetdata(game, "com.example.key"));
    }
}
