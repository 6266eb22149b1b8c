/*
 * Hides a view once an animation ends by setting it to GONE. The view is held weakly so the
 * listener does not keep it alive.
 */
package com.mivorio.dev522446.app482328;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class RemoveViewOnEndListener implements Animation.AnimationListener {
    final int visibility;
    final WeakReference<View> viewRef;

    public RemoveViewOnEndListener(View view) {
        viewRef = new WeakReference<View>(view);
        // The view stays attached but takes no layout space.
        visibility = View.GONE;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // get() returns null if the view was collected while the animation ran, and then nothing
        // is changed.
        View view = viewRef.get();
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
