/*
 * Relays interstitial events from the Google Mobile Ads AdListener to an InterstitialHelper. On
 * close, it drops the shown ad and calls loadAd. On a failed load, it calls hideLoading, drops the
 * ad and calls scheduleRetry.
 */
package com.mivorio.dev522446.app482328;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
    final InterstitialHelper helper;

    InterstitialAdListener(InterstitialHelper iHelper) {
        this.helper = iHelper;
    }

    @Override
    public final void onAdClosed() {
        helper.interstitialAd = null;  // Makes sure another one is loaded as soon as this is done
        // The static context shared through InterstitialHelperBase is cleared before the next ad
        // is requested.
        InterstitialHelperBase.context = null;
        helper.loadAd();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        helper.hideLoading();
        helper.interstitialAd = null;
        helper.scheduleRetry();
    }

    @Override
    public final void onAdLoaded() {
        helper.hideLoading();
    }
}
