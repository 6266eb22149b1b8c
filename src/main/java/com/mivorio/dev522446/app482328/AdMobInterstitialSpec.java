/*
 * Describes an interstitial whose helper is an InterstitialHelper built from a fixed ad unit
 * string; the priority and name go to the base class.
 */
package com.mivorio.dev522446.app482328;

final class AdMobInterstitialSpec extends InterstitialSpec {
    AdMobInterstitialSpec(int priority, String name) {
        super(priority, name);
    }

    @Override
    final InterstitialHelperBase createHelper() {
        // A new helper is built on each call, so callers get no shared instance.
        return new InterstitialHelper("YOUR_ADMOB_AD_UNIT_ID");
    }
}
