/*
 * Stand-in for the ad service SDK (com.bytedance.sdk.openadsdk), which this build can't have:
 * a load hands back an ad at once, and showing it plays through and grants the slot's reward.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdSdk
{
    private static final TTAdManager adManager = new TTAdManager();

    public static TTAdManager getAdManager()
    {
        return adManager;
    }
}
