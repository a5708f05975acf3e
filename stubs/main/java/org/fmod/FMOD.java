/*
 * Stand-in for the FMOD audio engine's Java part: there is no audio device here, so it only logs.
 */
package org.fmod;

import android.content.Context;
import android.util.Log;

public class FMOD
{
    private static final String TAG = "FMOD";

    public static void init(Context context)
    {
        Log.i(TAG, "init");
    }

    public static void close()
    {
        Log.i(TAG, "close");
    }
}
