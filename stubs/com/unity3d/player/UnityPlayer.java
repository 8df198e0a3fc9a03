// Stand-in for Unity's player, which is not to be had here: only the field that the library reads.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer
{
    /** Set by Unity (here by the example or a test) to the game's activity. */
    public static Activity currentActivity;
}
