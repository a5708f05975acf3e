/*
 * Stand-in for the QuickGame billing and sign-in SDK (com.quickgamesdk), which this build can't have:
 * init and the silent login succeed; pay answers unpaid unless a test has called setPaid(true).
 */
package com.quickgamesdk;

import android.app.Activity;
import android.util.Log;

import com.quickgamesdk.callback.QGCallBack;
import com.quickgamesdk.entity.QGOrderInfo;
import com.quickgamesdk.entity.QGRoleInfo;

public class QGManager
{
    private static final String TAG = "QGManager";

    private static boolean paid = false;

    // For tests only: the next payments succeed.
    public static void setPaid(boolean paid)
    {
        QGManager.paid = paid;
    }

    public static void init(Activity activity, String productCode, QGCallBack callback)
    {
        Log.i(TAG, "init " + productCode);
        callback.onSuccess();
    }

    public static void slienceLogin(Activity activity, QGCallBack callback)
    {
        Log.i(TAG, "slienceLogin");
        callback.onSuccess();
    }

    public static void pay(Activity activity, QGRoleInfo roleInfo, QGOrderInfo orderInfo, QGCallBack callback)
    {
        Log.i(TAG, "pay paid=" + paid);
        if (paid)
            callback.onSuccess();
        else
            callback.onFailed("unpaid");
    }

    public static void hideFloat()
    {
        Log.i(TAG, "hideFloat");
    }
}
