package com.mivorio.dev522446.app482328;

import android.view.animation.Animation;

final class SlidingPanelHideListener implements Animation.AnimationListener {
    final SlidingPanel panel;

    /**
     * Holds the panel strongly for as long as the animation keeps this listener.
     */
    SlidingPanelHideListener(SlidingPanel panel2) {
        panel = panel2;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // 8 is View.GONE, applied only after the hide animation finishes.
        panel.setVisibility(8);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
