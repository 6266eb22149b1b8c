package com.mivorio.dev522446.app482328;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Lifecycle fan-out of the gallery screens: places the ad banner and keeps the ad networks told.
 */
public final class ActivityLifecycleHelper {

    public static void onCreate(Activity activity, LinearLayout contentLayout) {
        SlideBanner banner = new AdNetworkManager().pickNetwork();
        if (banner != null) {
            banner.show(activity, contentLayout, ExpandDirection.DOWN);
        }
    }

    public static void onStart(Activity activity) {
        AdNetworkManager.notifyBeforeShow(activity);
        AdNetworkChain.onStart(activity);
    }

    public static void onResume(Activity activity) {
        AdNetworkManager.notifyHide(activity);
        AdNetworkChain.onResume(activity);
    }

    public static void onPause(Activity activity) {
        AdNetworkManager.notifyDestroyView(activity);
        AdNetworkChain.onPause(activity);
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onBackPressed(Activity activity) {
    }

    public static void prepareLaunch() {
        AdNetworkManager.prepare();
    }

    /**
     * No interstitial stands before a launch while AdCounters.isEnabled() is false, so the
     * runnable runs at once.
     */
    public static void launch(Activity activity, Runnable runnable) {
        runnable.run();
    }
}
