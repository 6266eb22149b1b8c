/*
 * SlideBanner subclass that switches the banner off: show, isEnabled and onViewInflated each
 * return false, and getLayoutId returns 0.
 */
package com.mivorio.dev522446.app482328;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpChooserBehavior extends SlideBanner {
    @Override
    public boolean show(Activity activity, ViewGroup viewGroup, ExpandDirection expandDirection) {
        return false;
    }

    @Override
    protected boolean isEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected boolean onViewInflated(Activity activity, View linkView) {
        return false;
    }
}
