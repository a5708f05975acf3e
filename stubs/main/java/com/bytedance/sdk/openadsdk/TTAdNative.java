/*
 * Stand-in for the ad service SDK (com.bytedance.sdk.openadsdk), which this build can't have:
 * a load hands back an ad at once, and showing it plays through and grants the slot's reward.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdNative
{
    public interface RewardVideoAdListener
    {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener)
    {
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
        listener.onRewardVideoCached();
    }
}
