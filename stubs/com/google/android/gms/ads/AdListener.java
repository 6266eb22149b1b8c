// Stand-in for the AdMob SDK (not served here): only the members this app calls.
package com.google.android.gms.ads;

/**
 * Receives the outcome of an ad load; every callback does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
