/*
 * Supplies SlideBanner with an AdMob banner that is always enabled and is inflated from the
 * ad_network_banner layout. Once the layout is inflated, it configures the AdView found in it,
 * attaches a failure listener and starts a load. A failed load forwards the same activity and
 * layout to the inherited listener field.
 */
package com.mivorio.dev522446.app482328;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The AdMob banner. A failed load hands on to the listener, which picks the next network.
 */
public final class AdNetworkBanner extends SlideBanner {

    @Override
    protected final boolean isEnabled() {
        return true;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.ad_network_banner;
    }

    @Override
    protected final boolean onViewInflated(final Activity activity, final View layout) {
        // The cast requires that the layout contains an AdView with the id adView.
        AdView adView = (AdView) layout.findViewById(R.id.adView);
        adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // listener is inherited from SlideBanner; when it is null, a failed load ends here
                // and nothing else is shown.
                if (listener != null) {
                    listener.onShow(activity, layout);
                }
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
        // Returns true as soon as the load is requested; the outcome arrives later through the
        // AdListener.
        return true;
    }
}
