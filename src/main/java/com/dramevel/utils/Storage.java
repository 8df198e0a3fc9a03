/*
 * Builds file-system paths as strings: the app's directory under shared external storage,
 * assembled by hand, and the app's internal files directory. Each method returns an empty string
 * when the path is unavailable or an Error is thrown.
 */
package com.dramevel.utils;

import android.app.Activity;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class Storage
{
	public static String getExternalStoragePath(Activity context)
	{
		String filesDir = "";
		try
		{
			String state = Environment.getExternalStorageState();
			// External storage counts as usable when mounted or mounted read-only; any other state
			// returns the empty string.
			if (!Environment.MEDIA_MOUNTED.equals(state) && !Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
			{
				Log.i("HVS", "GetExternalPath >>> External Data Not Available");
			}
			else
			{
				File f = Environment.getExternalStorageDirectory();
				filesDir = f.getAbsolutePath();
				if (filesDir.length() > 0)
				{
					// For a root of /storage/emulated/0 and package com.example.game this gives
					// /storage/emulated/0/Android/data/com.example.game/files/, with a trailing
					// slash that the internal path lacks.
					filesDir = filesDir + "/Android/data/" + context.getApplicationContext().getPackageName() + "/files/";
				}
			}
		}
		catch(Error err)
		{
			Log.i("HVS", "GetExternalPath >>> Error");
		}
		
		return filesDir;
	}
	
	public static String getInternalStoragePath(Activity context)
	{
		String filesDir = "";
		try
		{
				File f = context.getApplicationContext().getFilesDir();
				filesDir = f.getAbsolutePath();
		}
		catch(Error err)
		{
			Log.i("GetLocalPath >> ", ">>> Error");
		}
		
		return filesDir;
	}
}
