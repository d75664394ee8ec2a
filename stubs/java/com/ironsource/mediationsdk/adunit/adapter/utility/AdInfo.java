// Stand-in for ironSource's AdInfo: which ad unit an event is about.
package com.ironsource.mediationsdk.adunit.adapter.utility;

/**
 * Only getAdUnit; ironSource's has more.
 */
public class AdInfo {
    private final String adUnit;

    public AdInfo(String adUnit) {
        this.adUnit = adUnit;
    }

    public String getAdUnit() {
        return adUnit;
    }
}
