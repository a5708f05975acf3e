/*
 * Stand-in for the app-log SDK's EventUtils, which this build can't have:
 * each event is recorded with its values to the Android log under "EventUtils".
 */
package com.ss.android.common.lib;

import android.util.Log;

public class EventUtils
{
    private static final String TAG = "EventUtils";

    public static void setPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                   String paymentChannel, String currency, boolean isSuccess, int currencyAmount)
    {
        Log.i(TAG, "setPurchase " + contentType + " " + contentName + " " + contentId + " " + contentNumber + " "
                + paymentChannel + " " + currency + " " + isSuccess + " " + currencyAmount);
    }

    public static void setRegister(String method, boolean isSuccess)
    {
        Log.i(TAG, "setRegister " + method + " " + isSuccess);
    }
}
