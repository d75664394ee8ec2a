// Stand-in for ironSource's IronSourceBannerLayout: a load fills it with a plain placeholder
// marked "Ad" and reports loaded, on the main thread; a destroyed banner loads nothing.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    private LevelPlayBannerListener levelPlayBannerListener;
    private boolean destroyed;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    /**
     * Unlike ironSource, which fetches an ad and may report onAdLoadFailed, this load never fails
     * or reaches the network.
     */
    void load(String placementName) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setTextColor(Color.BLACK);
            label.setBackgroundColor(0xFFFFD54F);
            label.setGravity(Gravity.CENTER);
            int height = Math.round(size.getHeight() * getResources().getDisplayMetrics().density);
            addView(label, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            if (levelPlayBannerListener != null) {
                levelPlayBannerListener.onAdLoaded(new AdInfo(placementName));
            }
        });
    }

    void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public LevelPlayBannerListener getLevelPlayBannerListener() {
        return levelPlayBannerListener;
    }

    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) {
        levelPlayBannerListener = listener;
    }
}
