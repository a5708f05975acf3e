/*
 * Stand-in for the ad service SDK (com.bytedance.sdk.openadsdk), which this build can't have:
 * a load hands back an ad at once, and showing it plays through and grants the slot's reward.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd
{
    public interface RewardAdInteractionListener
    {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
    }

    private final AdSlot adSlot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot adSlot)
    {
        this.adSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener)
    {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity)
    {
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, adSlot.rewardAmount, adSlot.rewardName);
        listener.onAdClose();
    }
}
