// Not part of the real SDK: the plain "Ad" placeholder that the stand-in banner and native views show.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class StandInAdLabel {
    private StandInAdLabel() {
    }

    public static TextView create(Context context) {
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.BLACK);
        label.setBackgroundColor(0xFFFFD54F);
        label.setGravity(Gravity.CENTER);
        label.setPadding(8, 2, 8, 2);
        return label;
    }
}
