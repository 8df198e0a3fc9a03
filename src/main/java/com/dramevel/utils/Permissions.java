package com.dramevel.utils;

import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.unity3d.player.UnityPlayer;

public class Permissions
{
	/*
	Returns true if this app has permission to use the provided permission.
	Permission should be in string form such as Manifest.permission.WRITE_EXTERNAL_STORAGE.
	 */
	public boolean hasPermission(String permission)
	{
		// Checked against UnityPlayer.currentActivity. Any result other than PERMISSION_GRANTED
		// counts as missing.
		if(ContextCompat.checkSelfPermission(UnityPlayer.currentActivity, permission) != PackageManager.PERMISSION_GRANTED)
		{
			return false;
		}
		return true;
	}

	/*
	Asks the users for the specified permission.
	The permission should be in string form such as Manifest.permission.WRITE_EXTERNAL_STORAGE.
	The result is delivered to the current activity with the given [responseId] as request code.
	 */
	public void requestPermission(String permission, int responseId)
	{
		Log.d("HVS", "Requesting Permission: " + permission);

		// Returns at once. The user's answer arrives later in the activity's callback, and only
		// one permission is asked per call.
		ActivityCompat.requestPermissions(UnityPlayer.currentActivity, new String[]{permission}, responseId);
	}
}
