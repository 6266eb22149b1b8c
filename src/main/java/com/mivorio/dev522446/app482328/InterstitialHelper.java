package com.mivorio.dev522446.app482328;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps one AdMob interstitial loaded for the given ad unit.
 */
final class InterstitialHelper extends InterstitialHelperBase {
    static final long RETRY_DELAY_MS = 60000L;

    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context appContext;
    InterstitialAd interstitialAd;
    boolean loading = false;

    InterstitialHelper(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads a new interstitial unless one is held. The application context of the last screen is
     * kept, so a reload works after that screen is gone.
     */
    void loadAd() {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        if (interstitialAd == null && appContext != null) {
            interstitialAd = new InterstitialAd(appContext);
            interstitialAd.setAdUnitId(adUnitId);
            interstitialAd.setAdListener(new InterstitialAdListener(this));
            loading = true;
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    void hideLoading() {
        loading = false;
    }

    void scheduleRetry() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        }, RETRY_DELAY_MS);
    }
}
