/*
 * Stand-in for the TalkingData game analytics SDK, which this build can't have:
 * each call is recorded with its values to the Android log under "TalkingDataGA".
 */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class TalkingDataGA
{
    private static final String TAG = "TalkingDataGA";

    public static void init(Context context, String appId, String channelId)
    {
        Log.i(TAG, "init " + appId + " " + channelId);
    }

    public static void onPause(Activity activity)
    {
        Log.i(TAG, "onPause " + activity.getLocalClassName());
    }

    public static void onResume(Activity activity)
    {
        Log.i(TAG, "onResume " + activity.getLocalClassName());
    }
}
