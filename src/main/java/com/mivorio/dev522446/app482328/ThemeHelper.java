package com.mivorio.dev522446.app482328;

import android.app.Activity;

/**
 * Decides once whether home-as-up should be used and caches that answer for every later call.
 */
public final class ThemeHelper {
    private boolean checked = false;
    private boolean useHomeAsUp = false;

    public final boolean shouldUseHomeAsUp(Activity context, String homeAsUpFallback) {
        if (!this.checked) {
            // True unless the fallback is exactly "none" and no action bar is found. getActionBar
            // runs only in the "none" case, and arguments on later calls are ignored.
            this.useHomeAsUp = !"none".equals(homeAsUpFallback) || (ActionBarHelper.getActionBar(context) != null);
            this.checked = true;
        }
        return this.useHomeAsUp;
    }
}
