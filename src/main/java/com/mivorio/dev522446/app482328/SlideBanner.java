/*
 * A base for a banner view that a subclass supplies through a layout id and a set-up hook. show
 * inflates the banner into the given parent when the subclass reports itself enabled. On small
 * screens it then schedules a slide-out animation for the UP and DOWN directions. The
 * onBeforeShow, onHide and onDestroyView hooks are empty by default and are not called from show.
 */
package com.mivorio.dev522446.app482328;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class SlideBanner {

    boolean visible = false;
    private boolean dismissed = false;
    ChooserVisibilityCallback listener;

    public boolean show(final Activity activity, final ViewGroup parent, ExpandDirection direction) {
        // A missing activity or parent returns false without touching any view.
        if (activity == null || parent == null) {
            return false;
        }
        boolean result = true;
        final LayoutInflater inflater = activity.getLayoutInflater();
        int layoutId = getLayoutId();
        // Inflating with a null root leaves the layout unattached until addView below. A disabled
        // banner or a missing inflater gives null, and show then returns false.
        final View layout = (!isEnabled() || inflater == null) ? null : inflater.inflate(layoutId, null);
        if (layout != null) {
            // The boolean result of onViewInflated is ignored; the view is added whatever it
            // returns.
            onViewInflated(activity, layout);
        }
        if (layout != null) {
            parent.addView(layout);
            switch (direction) {
            case UP:
                // On screens that are not small, the banner stays in place with no animation.
                if (ScreenUtils.isSmallScreen(activity)) {
                    Handler handler = new Handler();
                    // Moves the view by its own height: the end offset of -1.0 relative to self
                    // slides it fully upward.
                    TranslateAnimation animation = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f
                    );
                    animation.setDuration(500L);
                    animation.setInterpolator(new AccelerateInterpolator(1.0f));
                    RemoveViewOnEndListener listener = new RemoveViewOnEndListener(layout);
                    animation.setAnimationListener(listener);
                    // The new Handler binds to the calling thread's looper, so show must run on a
                    // thread that has one, such as the UI thread. The runnable is posted to run
                    // 20000 ms later.
                    handler.postDelayed(new ViewAnimationRunnable(layout, animation), 20000L);
                }
                break;
            case DOWN:
                if (ScreenUtils.isSmallScreen(activity)) {
                    Handler handler = new Handler();
                    // Same as the UP case, but the end offset is +1.0, so the view slides down by
                    // its own height.
                    TranslateAnimation animation = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f
                    );
                    animation.setDuration(500L);
                    animation.setInterpolator(new AccelerateInterpolator(1.0f));
                    RemoveViewOnEndListener listener = new RemoveViewOnEndListener(layout);
                    animation.setAnimationListener(listener);
                    handler.postDelayed(new ViewAnimationRunnable(layout, animation), 20000L);
                }
                break;
            }
        } else {
            result = false;
        }
        return result;
    }

    protected abstract int getLayoutId();

    protected void onBeforeShow(Activity activity) {
    }

    protected void onHide(Activity activity) {
    }

    protected abstract boolean isEnabled();

    protected abstract boolean onViewInflated(final Activity activity, final View layout);

    protected void onDestroyView(Activity activity) {
    }

}
