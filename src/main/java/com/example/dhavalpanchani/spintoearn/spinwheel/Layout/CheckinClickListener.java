/*
 * Handles a tap treated as a repeat check-in. It attaches a logging listener to the activity's
 * shared interstitial, starts loading it, and at once shows an error dialog asking the user to
 * come back tomorrow. No points change, and the dialog does not wait on the ad. When the load
 * completes, onAdLoaded shows the ad through the activity, and the nested Google ads listener does
 * the same through the listener object it holds.
 */
package com.example.dhavalpanchani.spintoearn.spinwheel.Layout;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

class CheckinClickListener implements View.OnClickListener {

    /**
     * Must be set before the first click, since onClick reads its interstitialAd and tag straight
     * away.
     */
    SpinActivity activity;

    @Override
    public void onClick(View view) {

        // Installing this listener replaces the timer reward's listener, if that button set it on
        // the shared ad.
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
                Log.e(activity.tag, "onError3: " + adError.getErrorMessage());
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
        // The load is asynchronous, so the dialog below appears before any callback runs.
        activity.interstitialAd.loadAd();

        new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Already Checkin")
                .setContentText("Please Comeback Tomorrow")
                .show();

    }

    class CheckinAdListener extends AdListener {

        CheckinClickListener checkinListener;

        @Override
        public void onAdLoaded() {
            // Reaches the activity through checkinListener, which must be set before this callback
            // fires.
            checkinListener.activity.showInterstitial();
        }
    }

}
