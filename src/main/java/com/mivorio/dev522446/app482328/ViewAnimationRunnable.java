/*
 * Runnable that starts a stored Animation on a view held only through a weak reference, so a
 * pending post does not keep the view reachable.
 */
package com.mivorio.dev522446.app482328;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class ViewAnimationRunnable implements Runnable {
    private final WeakReference<View> viewRef;
    private final Animation animation;

    public ViewAnimationRunnable(View target, Animation animation) {
        this.viewRef = new WeakReference<View>(target);
        this.animation = animation;
    }

    @Override
    public final void run() {
        View view = viewRef.get();
        // Skips the start when the view was collected, no animation was given, or the view is
        // GONE. An INVISIBLE view still gets the animation started.
        if (!(view == null || animation == null || view.getVisibility() == View.GONE)) {
            view.startAnimation(animation);
        }
    }
}
