/*
 * Tests LocalNotifications in both of its roles, scheduler and broadcast receiver. Scheduling sets
 * an AlarmManager alarm whose PendingIntent broadcasts to LocalNotifications itself. Firing that
 * alarm and idling the main looper delivers the broadcast, which posts the notification under its
 * id. alarmOf rebuilds the same PendingIntent with the id as request code, so it shows whether an
 * id's alarm is still registered. The activity is a GameActivity in the app's own package, and the
 * notification's tap intent is expected to open it.
 */
package com.dramevel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Looper;

import com.dramevel.ntex.GameActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationsTest
{
    private Activity activity;
    private ShadowAlarmManager alarms;
    private NotificationManager notifications;
    private final LocalNotifications localNotifications = new LocalNotifications();

    @Before
    public void setUp()
    {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // The notification's small icon is expected to be the app icon, so one is set here.
        activity.getApplicationInfo().icon = android.R.drawable.sym_def_app_icon;
        UnityPlayer.currentActivity = activity;
        alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void fireNextAlarm()
    {
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // fireAlarm only sends the broadcast; idling the main looper delivers it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PendingIntent alarmOf(int id)
    {
        Intent intent = new Intent(activity, LocalNotifications.class);
        // With FLAG_NO_CREATE, getBroadcast returns the existing matching PendingIntent or null
        // and creates none. Null therefore means the alarm for this id is gone.
        return PendingIntent.getBroadcast(activity, id, intent, PendingIntent.FLAG_NO_CREATE);
    }

    @Test
    public void scheduledAlarmShowsTheNotification()
    {
        long before = System.currentTimeMillis();
        localNotifications.scheduleNotification(7, "Title", "Message", 60000, true, null, null);

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The trigger time is the wall clock plus the 60000 ms delay. It is bracketed by the time
        // before and after the call, since the exact moment is unknown.
        assertTrue(alarm.getTriggerAtMs() >= before + 60000 && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 60000);
        assertEquals(LocalNotifications.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        fireNextAlarm();

        Notification notification = shadowOf(notifications).getNotification(7);
        assertEquals("Title", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Message", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("local-notifications", notification.getChannelId());
        // From Android O the channel, not the notification, carries the sound.
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), notifications.getNotificationChannel("local-notifications").getSound());
        assertEquals(android.R.drawable.sym_def_app_icon, notification.getSmallIcon().getResId());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        // Tapping the notification must open the game's own activity.
        assertEquals(activity.getComponentName(), opens.getComponent());
    }

    @Test
    public void schedulingAnIdAgainReplacesItsAlarm()
    {
        localNotifications.scheduleNotification(3, "Old", "Message", 1000, false, null, null);
        localNotifications.scheduleNotification(3, "New", "Message", 1000, false, null, null);

        // Scheduling id 3 twice leaves one alarm, and it carries the later title.
        assertEquals(1, alarms.getScheduledAlarms().size());
        fireNextAlarm();
        assertEquals("New", shadowOf(notifications).getNotification(3).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void cancelNotificationCancelsOnlyThatAlarm()
    {
        localNotifications.scheduleNotification(1, "One", "Message", 1000, false, null, null);
        localNotifications.scheduleNotification(2, "Two", "Message", 1000, false, null, null);

        localNotifications.cancelNotification(1);

        assertNull(alarmOf(1));
        assertNotNull(alarmOf(2));
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void cancelAllRemovesShownNotificationsAndEveryAlarm()
    {
        // A delay of 0 makes this alarm next to fire, so notification 2 is shown before ids 5 and
        // 0 are scheduled. Id 0 checks that a zero id is cancelled too.
        localNotifications.scheduleNotification(2, "Shown", "Message", 0, false, null, null);
        fireNextAlarm();
        localNotifications.scheduleNotification(5, "Five", "Message", 1000, false, null, null);
        localNotifications.scheduleNotification(0, "Zero", "Message", 1000, false, null, null);

        localNotifications.cancelAll();

        assertEquals(0, shadowOf(notifications).size());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertNull(alarmOf(5));
        assertNull(alarmOf(0));
    }

    @Test
    public void broadcastWithoutClassNameShowsNothing()
    {
        // A broadcast carrying only a title, without the extra the test name refers to, must post
        // nothing.
        activity.sendBroadcast(new Intent(activity, LocalNotifications.class).putExtra("title", "Title"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, shadowOf(notifications).size());
    }
}
