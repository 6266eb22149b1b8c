/*
 * Callback notified when a chooser view is shown for an activity and when it is hidden.
 */
package com.mivorio.dev522446.app482328;

import android.app.Activity;
import android.view.View;

public interface ChooserVisibilityCallback {
    public void onShow(Activity activity, final View linkView);
    public void onHide();
}
