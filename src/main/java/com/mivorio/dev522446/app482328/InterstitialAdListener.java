package com.mivorio.dev522446.app482328;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Keeps the helper's interstitial slot refreshed: a closed or failed ad is dropped before the next
 * load or retry starts.
 */
final class InterstitialAdListener extends AdListener {
    final InterstitialHelper helper;

    InterstitialAdListener(InterstitialHelper iHelper) {
        this.helper = iHelper;
    }

    @Override
    public final void onAdClosed() {
        helper.interstitialAd = null;  // Убедитесь, что загружаем другой, как только это будет сделано
        Context context = InterstitialHelperBase.context;
        InterstitialHelperBase.context = null;
        helper.loadAd();
    }

    @Override
    public final void onAdFailedToLoad(int i) {
        String sb = "onAdFailedToLoad " + i;
        helper.hideLoading();
        // Cleared before scheduleRetry so the retry starts from an empty slot.
        helper.interstitialAd = null;
        helper.scheduleRetry();
    }

    @Override
    public final void onAdLoaded() {
        helper.hideLoading();
    }
}
