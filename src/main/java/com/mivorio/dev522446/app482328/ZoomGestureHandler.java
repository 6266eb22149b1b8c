/*
 * Abstract touch handler for zoom gestures that reports whether it is enabled and holds a
 * ZoomCallback.
 */
package com.mivorio.dev522446.app482328;

import android.view.MotionEvent;

public abstract class ZoomGestureHandler {
    ZoomCallback callback;

    public abstract boolean isEnabled();

    public abstract boolean onTouchEvent(MotionEvent motionevent);
}
