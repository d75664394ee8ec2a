// Stand-in for Google Mobile Ads' MediaContent: the main image of a native ad (here: no image).
package com.google.android.gms.ads;

public class MediaContent {
}
