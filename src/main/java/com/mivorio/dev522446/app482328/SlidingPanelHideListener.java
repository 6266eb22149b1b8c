package com.mivorio.dev522446.app482328;

import android.view.View;
import android.view.animation.Animation;

/**
 * Animation listener that makes a SlidingPanel GONE when its animation ends; start and repeat
 * events are ignored.
 */
final class SlidingPanelHideListener implements Animation.AnimationListener {
    final SlidingPanel panel;

    SlidingPanelHideListener(SlidingPanel panel) {
        // A strong reference, unlike RemoveViewOnEndListener, so the panel stays reachable for as
        // long as this listener is.
        this.panel = panel;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Applied only after the hide animation finishes.
        panel.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
