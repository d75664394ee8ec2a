// Stand-in for Google Mobile Ads' ResponseInfo: which ad source served an ad (the stand-in itself).
package com.google.android.gms.ads;

public class ResponseInfo {
    private final AdapterResponseInfo loadedAdapterResponseInfo;

    public ResponseInfo(String adSourceName) {
        loadedAdapterResponseInfo = new AdapterResponseInfo(adSourceName);
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }
}
