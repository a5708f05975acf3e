/*
 * Stand-in for the native game, whose C++ library can't be had here: a Robolectric shadow of ZCActivity
 * that serves the native methods ZCActivity calls by logging each call and its arguments under "NativeGame".
 */
package com.zalritec.viewkingdom.nativegame;

import android.util.Log;

import com.zalritec.viewkingdom.jrtt.ZCActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(ZCActivity.class)
public class ShadowZCActivity extends ShadowActivity
{
    public static final String TAG = "NativeGame";

    @Implementation
    public void purchaseResult(boolean success, boolean dontDisturb, String productId, String orderId, long callback)
    {
        Log.i(TAG, "purchaseResult(" + success + ", " + dontDisturb + ", " + productId + ", " + orderId + ", " + callback + ")");
    }

    @Implementation
    public void dialogResult(int button, long callback)
    {
        Log.i(TAG, "dialogResult(" + button + ", " + callback + ")");
    }

    @Implementation
    public void playAdCallback(int type, long callback)
    {
        Log.i(TAG, "playAdCallback(" + type + ", " + callback + ")");
    }

    @Implementation
    public void verifyCallback(int callback, long luaCallback)
    {
        Log.i(TAG, "verifyCallback(" + callback + ", " + luaCallback + ")");
    }

    @Implementation
    public void signInResult(boolean success, String playerId, long callback)
    {
        Log.i(TAG, "signInResult(" + success + ", " + playerId + ", " + callback + ")");
    }
}
