/*
 * Stand-in for the TeaAgent app-log SDK, which this build can't have:
 * each call is recorded to the Android log under "TeaAgent".
 */
package com.ss.android.common.applog;

import android.app.Activity;
import android.util.Log;

public class TeaAgent
{
    private static final String TAG = "TeaAgent";

    public static void onPause(Activity activity)
    {
        Log.i(TAG, "onPause " + activity.getLocalClassName());
    }

    public static void onResume(Activity activity)
    {
        Log.i(TAG, "onResume " + activity.getLocalClassName());
    }
}
