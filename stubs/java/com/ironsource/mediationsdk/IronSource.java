// Stand-in for ironSource's IronSource (the legacy static banner and interstitial API): banners
// load a plain "Ad" placeholder; an interstitial loads, then a show reports opened, succeeded and
// closed; events are posted to the main thread, as the SDK does.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public class IronSource {
    /**
     * ironSource's AD_UNIT also has REWARDED_VIDEO, INTERSTITIAL and OFFERWALL; this stub has only
     * BANNER.
     */
    public enum AD_UNIT { BANNER }

    private static LevelPlayInterstitialListener interstitialListener;
    private static volatile boolean interstitialReady;

    /** The stand-in needs no set-up. */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        if (banner != null) {
            banner.load(placementName);
        }
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null) {
            banner.destroy();
        }
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * Unlike the SDK, this load never fails, so onAdLoadFailed is never called.
     */
    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            interstitialReady = true;
            if (interstitialListener != null) {
                interstitialListener.onAdReady(new AdInfo("interstitial"));
            }
        });
    }

    /**
     * Closes at once, unlike the SDK, which waits for the user.
     */
    public static void showInterstitial(String placementName) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            LevelPlayInterstitialListener listener = interstitialListener;
            AdInfo info = new AdInfo(placementName);
            if (!interstitialReady) {
                if (listener != null) {
                    listener.onAdShowFailed(new IronSourceError(509, "No ads to show"), info);
                }
                return;
            }
            interstitialReady = false;
            if (listener != null) {
                listener.onAdOpened(info);
                listener.onAdShowSucceeded(info);
                main.post(() -> listener.onAdClosed(info));
            }
        });
    }
}
