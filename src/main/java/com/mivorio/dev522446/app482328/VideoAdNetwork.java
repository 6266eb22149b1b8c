/*
 * A SlideBanner whose overrides are constants: disabled, layout id 0, and false returned from show
 * and onViewInflated regardless of the activity, view or direction given.
 */
package com.mivorio.dev522446.app482328;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class VideoAdNetwork extends SlideBanner {

    @Override
    protected final boolean isEnabled() {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup viewGroup, ExpandDirection expandDirection) {
        return false;
    }

    @Override
    protected final boolean onViewInflated(Activity activity, View view) {
        return false;
    }
}
