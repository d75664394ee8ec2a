// Stand-in for Google Mobile Ads' InitializationStatus: what MobileAds.initialize hands back.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
