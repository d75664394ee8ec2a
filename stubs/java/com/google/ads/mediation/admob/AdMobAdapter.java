// Stand-in for the AdMob mediation adapter class, which AdRequest.Builder.addNetworkExtrasBundle
// takes as the key of its extras (e.g. "collapsible").
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
