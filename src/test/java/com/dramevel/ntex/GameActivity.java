package com.dramevel.ntex;

import android.app.Activity;

/** The game's own activity, in the app's package, so its local class name drops that package. */
public class GameActivity extends Activity
{
}
