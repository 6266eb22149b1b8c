// Stand-in for the AdMob SDK (not served here): only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Full-screen ad. It never loads one: a load ends in the listener's no-fill failure.
 */
public final class InterstitialAd {
    private AdListener adListener;
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        request.fail(adListener);
    }
}
