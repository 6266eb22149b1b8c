package com.mivorio.dev522446.app482328;

import android.content.Context;

/**
 * Base of the interstitial helpers; context is the screen the interstitial was shown over.
 */
abstract class InterstitialHelperBase {
    static Context context;
}
