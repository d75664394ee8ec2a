/*
 * The base listener that pools, units and show code call with load, show, paid, click, impression
 * and failure events. Subclasses override only the events they need. Unit events carry the ad unit
 * id; failure events also carry the ad library's AdError.
 */
package com.fenvano.ads.base;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;

/**
 * What happens to one ad request or show; every method does nothing until overridden. Written in
 * Java so that Kotlin overrides may take the AdError, AdValue and ResponseInfo parameters as
 * nullable or as non-null (the callers do both).
 */
public class AdCallback {
    /** The flow that waited on the ad may go on (e.g. after a timeout). */
    public void nextAction() {
    }

    /**
     * Carries the value the ad earned and the response that served it.
     */
    public void adPaid(AdValue adValue, ResponseInfo responseInfo) {
    }

    public void adShown(String adUnitId) {
    }

    public void adClicked(String adUnitId) {
    }

    public void adClosed(String adUnitId) {
    }

    public void adImpression(String adUnitId) {
    }

    public void adFailToShow(String adUnitId, AdError error) {
    }

    public void adFailed(String adUnitId, AdError error) {
    }
}
