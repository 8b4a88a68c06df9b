package com.example.dhavalpanchani.spintoearn.spinwheel.Layout;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Check-in handler attached to btn_checkin in SpinActivity. It loads an interstitial, shows it
 * once loaded, and reports success at once. The message does not depend on the ad loading, and the
 * balance is left unchanged.
 */
class DailyCheckinClickListener implements View.OnClickListener {

    final SpinActivity activity;

    DailyCheckinClickListener(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // This listener only shows the ad. A later timer reward click installs its own listener
        // on the shared ad in place of this one.
        activity.interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(activity.tag, "onInterstitialDisplayed: ");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(activity.tag, "onInterstitialDismissed: ");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(activity.tag, "onError1: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(activity.tag, "Interstitial ad is loaded and ready to be displayed!");
                activity.showInterstitial();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(activity.tag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(activity.tag, "Interstitial ad impression logged!");
            }
        });
        activity.interstitialAd.loadAd();


        // Shown straight after loadAd returns, before the ad, which opens only once loading
        // finishes.
        new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Good job!")
                .setContentText("Daily Checkin Success")
                .show();

    }

    class DailyCheckinAdListener extends AdListener {

        DailyCheckinClickListener owner;

        @Override
        public void onAdLoaded() {
            owner.activity.showInterstitial();
        }
    }

}
