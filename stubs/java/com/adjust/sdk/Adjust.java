/*
 * Stand-in for the Adjust attribution SDK (not served). Its server can't be reached; the SDK is
 * started once and ad revenue is written to the log.
 */
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private static final String TAG = "Adjust";
    private static AdjustConfig config;

    private Adjust() {
    }

    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i(TAG, "started in " + adjustConfig.getEnvironment());
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        if (config == null) {
            Log.w(TAG, "ad revenue before initSdk is dropped");
            return;
        }
        Log.i(TAG, "ad revenue " + adRevenue.getRevenue() + " " + adRevenue.getCurrency()
                + " from " + adRevenue.getSource() + " / " + adRevenue.getAdRevenueNetwork());
    }
}
