package com.mivorio.dev522446.app482328;

import android.app.Activity;

/**
 * Stand-in for an analytics service: there is no analytics server, so nothing is sent.
 */
public final class AnalyticsHelper {
    public static void init(Activity activity) {
    }
}
