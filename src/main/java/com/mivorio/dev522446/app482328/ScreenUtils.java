/*
 * Reports whether the display height is at most 500 pixels. It reads the metrics from the
 * activity's window when given an Activity and from the context's resources otherwise; a null
 * context yields false.
 */
package com.mivorio.dev522446.app482328;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    public static boolean isSmallScreen(Context context) {
        boolean smallScreen = false;
        DisplayMetrics dm = new DisplayMetrics();
        if (context != null) {
            if (context instanceof Activity) {
                ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            } else {
                Resources resources = context.getResources();
                dm = new DisplayMetrics();
                if (resources != null) {
                    dm = resources.getDisplayMetrics();
                }
            }
        }
        if (context != null && dm != null) {
            // heightPixels follows the current orientation, so in landscape the shorter side is
            // the one compared.
            smallScreen = (dm.heightPixels) <= 500;
        }
        return smallScreen;
    }
}
