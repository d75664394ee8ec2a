// Stand-in for Google Mobile Ads' MediaView: shows a plain grey box for the ad's media.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent mediaContent) {
        // A plain grey box here; the SDK draws the ad's media.
        setBackgroundColor(mediaContent == null ? 0 : 0xFFB0BEC5);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }
}
