/*
 * Stand-in for the ad service SDK (com.bytedance.sdk.openadsdk), which this build can't have:
 * a load hands back an ad at once, and showing it plays through and grants the slot's reward.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot
{
    final String rewardName;
    final int rewardAmount;

    private AdSlot(Builder builder)
    {
        rewardName = builder.rewardName;
        rewardAmount = builder.rewardAmount;
    }

    // Only the reward reaches the ad here; the other settings choose among ads that this stand-in doesn't have.
    public static class Builder
    {
        private String rewardName;
        private int rewardAmount;

        public Builder setCodeId(String codeId) { return this; }

        public Builder setSupportDeepLink(boolean supportDeepLink) { return this; }

        public Builder setAdCount(int adCount) { return this; }

        public Builder setImageAcceptedSize(int width, int height) { return this; }

        public Builder setUserID(String userId) { return this; }

        public Builder setOrientation(int orientation) { return this; }

        public Builder setMediaExtra(String mediaExtra) { return this; }

        public Builder setRewardName(String rewardName)
        {
            this.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount)
        {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public AdSlot build()
        {
            return new AdSlot(this);
        }
    }
}
