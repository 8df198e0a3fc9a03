/*
 * Static helpers that read the device's ANDROID_ID secure setting and string values from the app's
 * manifest meta-data, logging what they find.
 */
package com.dramevel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;

public class Android
{
	public static String getAndroidId(Activity context)
	{
		String androidId = "";
		try
		{
			// Only Error subclasses are caught here; in that case the empty string set above is
			// returned.
			androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		catch(Error err)
		{
			Log.i("HVS", ">>> Error");
		}
		
		return androidId;
	}
	
	public static String getMetdata(Context context, String metaDataKey)
	{
		// Stays null when the package is not found, there is no meta-data bundle, or the key is
		// absent or not a string.
		String metaDataValue = null;
		try
		{
			ApplicationInfo applicationInfo
					= context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (applicationInfo != null && applicationInfo.metaData != null)
				metaDataValue = applicationInfo.metaData.getString(metaDataKey);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			Log.i("HVS", "Error getting metadata for key " + metaDataKey);
		}
		Log.i("HVS", "Returning value of " + metaDataValue + " for meta-data key " + metaDataKey);
		return metaDataValue;
	}
}
