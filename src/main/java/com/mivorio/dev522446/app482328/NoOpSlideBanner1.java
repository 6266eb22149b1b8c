/*
 * A SlideBanner with no behavior: its layout id is 0, and onViewInflated, show and isEnabled all
 * return false. AdNetworkManager creates this class as its LeadBolt banner.
 */
package com.mivorio.dev522446.app482328;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpSlideBanner1 extends SlideBanner {
    @Override
    protected final int getLayoutId() {
        // Zero is the value onShow would pass to LayoutReplacer.replaceView for this banner.
        return 0;
    }

    @Override
    protected final boolean onViewInflated(Activity activity, View view) {
        return false;
    }

    @Override
    public final boolean show(final Activity activity, final ViewGroup view, ExpandDirection direction) {
        return false;
    }

    @Override
    protected final boolean isEnabled() {
        return false;
    }
}
