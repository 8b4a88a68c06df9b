package com.example.dhavalpanchani.spintoearn;

import android.content.Context;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;

public class Utils {

    /**
     * Puts a banner ad into the given layout and loads it.
     */
    public static void bannerAds(Context context, RelativeLayout layout) {
        AdView adView = new AdView(context, "YOUR_FACEBOOK_BANNER_ID");
        layout.addView(adView);
        adView.loadAd();
    }
}
