/*
 * Schedules and shows local notifications for a Unity app. scheduleNotification packs title,
 * message, id, sound flag, resolved drawable ids and the current activity's class name into a
 * broadcast intent and sets a one-shot wake-up alarm. When it fires, onReceive rebuilds the
 * notification from those extras and posts it; tapping it reopens that activity class. The
 * broadcast PendingIntent uses the notification id as its request code, which is how
 * cancelNotification finds an alarm by id and how cancelAll sweeps ids. The key constants below
 * are the contract between the scheduling side and onReceive.
 */
package com.dramevel.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.unity3d.player.UnityPlayer;

public class LocalNotifications extends BroadcastReceiver {
	private static final String kId = "id";
	private static final String kTitle = "title";
	private static final String kMessage = "message";
	private static final String kImage = "image";
	private static final String kSmallImage = "smallImage";
	private static final String kSound = "sound";
	private static final String kApp = "appClass";

    /**
     * Highest id scheduled through this instance, used by cancelAll as its upper bound; for
     * example scheduling ids 3 then 7 leaves 7. It is an instance field, so each object keeps its
     * own count.
     */
    private int currentNotificationId = 0;

	/**
	 * Returns null for a null context or a service that is not an AlarmManager; every caller logs
	 * and returns on null.
	 */
	private AlarmManager getAlarmManager(Context activityContext) {
		if (activityContext == null) {
			return null;
		}

		Object manager = activityContext.getSystemService(Context.ALARM_SERVICE);
		if (manager == null) {
			return null;
		}

		if (manager instanceof AlarmManager) {
			return (AlarmManager)manager;
		}

		return null;
	}

	private NotificationManager getNotificationManager(Context activityContext) {
		if (activityContext == null) {
			return null;
		}

		Object manager = activityContext.getSystemService(Context.NOTIFICATION_SERVICE);
		if (manager == null) {
			return null;
		}

		if (manager instanceof NotificationManager) {
			return (NotificationManager) manager;
		}

		return null;
	}
	
	public void cancelAll() {
		NotificationManager notificationManager = getNotificationManager(UnityPlayer.currentActivity);
		if (notificationManager == null) {
			Log.d("HVS", "Cancel all notifications failed: no NotificationManager found.");
			return;
		}

		Log.d("HVS", "Cancelling all notifications");
		notificationManager.cancelAll();
		// notificationManager.cancelAll only clears notifications already shown; this inclusive
		// loop also cancels alarms still pending for ids 0 through the highest scheduled one.
		for (int i = 0; i <= currentNotificationId; ++i) {
			cancelNotification(i);
		}
		currentNotificationId = 0;
	}

	public void cancelNotification(int notificationId) {
		Activity activityContext = UnityPlayer.currentActivity;

		AlarmManager alarmManager = getAlarmManager(activityContext);
		if (alarmManager == null) {
			Log.d("HVS", "Cancel notification failed: no AlarmManager found.");
			return;
		}

		// The intent names the same component as in scheduleNotification, and extras do not count
		// when PendingIntents are matched, so request code equal to the id is enough to find it;
		// FLAG_NO_CREATE yields null when none is pending.
		Intent intent = new Intent(activityContext, LocalNotifications.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(activityContext, notificationId, intent, PendingIntent.FLAG_NO_CREATE);
		if (pendingIntent != null) {
			Log.d("HVS", "Canceling notification " + notificationId);
			alarmManager.cancel(pendingIntent);
			pendingIntent.cancel();
		}
	}


	@Override
	public void onReceive(Context context, Intent intent)
	{
		Log.d("HVS", "Presenting Notification");
		NotificationManager notificationManager = getNotificationManager(context);
		if (notificationManager == null) {
			Log.d("HVS", "Present notification failed: no NotificationManager found.");
			return;
		}

		// The class name comes from scheduleNotification; without it, or if the class cannot be
		// loaded, nothing is posted.
		String className = intent.getStringExtra(kApp);
		if (className == null || className.equals(""))
		{
			Log.d("HVS", "Present notification failed: class name is null or empty.");
			return;
		}

		Class<?> cls = null;
		try {
			cls = Class.forName(className);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return;
		}

		Intent notificationIntent = new Intent(context, cls);
		String title = intent.getStringExtra(kTitle);
		String message = intent.getStringExtra(kMessage);
		// Missing extras fall back: id to 0, large image to the app icon, small image to the large
		// image.
		int notificationId = intent.getIntExtra(kId, 0);
		boolean playSound = intent.getBooleanExtra(kSound, false);
		int imageId = intent.getIntExtra(kImage, context.getApplicationInfo().icon); //default to app icon
		int smallImage = intent.getIntExtra(kSmallImage, imageId);
        
		// From API 26 a notification needs a channel; the builder below uses the same channel id
		// string, so both must stay in step.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String channelId = "local-notifications";
			NotificationChannel channel = new NotificationChannel(channelId, "Notifications",
					NotificationManager.IMPORTANCE_DEFAULT);
			notificationManager.createNotificationChannel(channel);
			Log.d("HVS", "Created channel for local notifications.");
        }
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "local-notifications")
			.setContentTitle(title)
			.setContentText(message)
			.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), imageId))
			.setSmallIcon(smallImage);

		if(playSound)
			mBuilder = mBuilder.setSound( RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) );

		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addNextIntentWithParentStack(notificationIntent);

		// Every notification uses request code 0, so they share one PendingIntent, which
		// FLAG_UPDATE_CURRENT updates in place.
		PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
		mBuilder.setContentIntent(pendingIntent);

		Log.d("HVS", "Displaying notification to user.");
		Notification notification = mBuilder.build();
		// Posting with an id already shown replaces that notification.
		notificationManager.notify(notificationId, notification);
	}

	public void scheduleNotification(int notificationId, String title, String message,
			 long delayMilliseconds, boolean playSound, String imageName, String smallImageName)
	{
	    Activity activityContext = UnityPlayer.currentActivity;

		Intent notificationIntent = new Intent(activityContext, LocalNotifications.class);
		notificationIntent.putExtra(kTitle, title);
		notificationIntent.putExtra(kMessage, message);
		notificationIntent.putExtra(kId, notificationId);

		// Raises the bound that cancelAll sweeps; it is never lowered here.
		currentNotificationId = Math.max(currentNotificationId, notificationId);
		notificationIntent.putExtra(kSound, playSound);
		
		int imageId = activityContext.getApplicationInfo().icon; //default to app icon
		if( imageName != null ) {
			// getIdentifier returns 0 when no drawable has that name; the app icon is kept then.
			imageId = activityContext.getResources().getIdentifier(imageName, "drawable", activityContext.getPackageName());
			if (imageId == 0) imageId = activityContext.getApplicationInfo().icon;
		}
		notificationIntent.putExtra(kImage, imageId);

		// The small image defaults to the already resolved large image and falls back to it when
		// the name matches no drawable.
		int smallImage = imageId;
		if(smallImageName != null) {
			smallImage = activityContext.getResources().getIdentifier(smallImageName, "drawable", activityContext.getPackageName());
			if (smallImage == 0) smallImage = imageId;
		}
		notificationIntent.putExtra(kSmallImage, smallImage);
		// Records the activity class that onReceive loads to build the tap intent.
		notificationIntent.putExtra(kApp, activityContext.getClass().getName());

		AlarmManager alarmManager = getAlarmManager(activityContext);
		if (alarmManager == null) {
			Log.d("HVS", "Schedule notification failed: no AlarmManager found.");
			return;
		}

		// FLAG_CANCEL_CURRENT cancels any PendingIntent pending for this id, so rescheduling an id
		// replaces its earlier alarm.
		PendingIntent pendingNotificationIntent = PendingIntent.getBroadcast(activityContext, notificationId, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		// Fire time is wall-clock time plus the delay; a delay of 60000 fires about one minute
		// later, waking the device if needed.
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMilliseconds, pendingNotificationIntent);
		
		Log.d("HVS", "Setting up notification " + notificationId);
	}
}
