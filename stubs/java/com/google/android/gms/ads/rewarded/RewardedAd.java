// Stand-in for Google Mobile Ads' RewardedAd: a load succeeds; a show runs the full-screen
// callbacks (see StandInFullScreenAd) and grants one reward while shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInFullScreenAd;

public class RewardedAd extends StandInFullScreenAd {
    private RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        deliver(callback, new RewardedAd(adUnitId));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Grants amount 1 on the first show; the SDK waits until the reward is earned.
        present(() -> listener.onUserEarnedReward(new RewardItem(1)));
    }
}
