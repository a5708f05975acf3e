/*
 * Stand-in for the ad service SDK (com.bytedance.sdk.openadsdk), which this build can't have:
 * a load hands back an ad at once, and showing it plays through and grants the slot's reward.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager
{
    public TTAdNative createAdNative(Context context)
    {
        return new TTAdNative();
    }
}
