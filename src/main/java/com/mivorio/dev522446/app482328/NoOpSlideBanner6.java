/*
 * A SlideBanner with no behavior: its layout id is 0, and onViewInflated, show and isEnabled
 * return false whatever the arguments.
 */
package com.mivorio.dev522446.app482328;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpSlideBanner6 extends SlideBanner {
    /**
     * AdNetworkManager calls these hooks only when its matching field holds an instance.
     */
    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean onViewInflated(Activity activity, View view) {
        return false;
    }

    @Override
    public final boolean show(final Activity activity, final ViewGroup layout, ExpandDirection direction) {
        return false;
    }

    @Override
    protected final boolean isEnabled() {
        return false;
    }
}
