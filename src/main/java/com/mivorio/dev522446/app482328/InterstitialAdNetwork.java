/*
 * A SlideBanner whose every override returns a constant: false from isEnabled, show and
 * onViewInflated, and 0 as its layout id, ignoring all arguments.
 */
package com.mivorio.dev522446.app482328;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class InterstitialAdNetwork extends SlideBanner {

    @Override
    protected final boolean isEnabled() {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup viewGroup, ExpandDirection expandDirection) {
        return false;
    }

    @Override
    protected final boolean onViewInflated(Activity activity, View view) {
        return false;
    }
}
