package com.mivorio.dev522446.app482328;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Turns two-finger moves into zoom steps: each move hands the callback the change of the fingers'
 * span since the last used step, around their focus point.
 */
final class PinchZoomHandler extends ZoomGestureHandler {

	private final TwoFingerGestureDetector detector;

	PinchZoomHandler(Context context, ZoomCallback zoomCallback) {
		callback = zoomCallback;
		detector = new TwoFingerGestureDetector(context, new DefaultGestureListener() {
			@Override
			public boolean onScale(TwoFingerGestureDetector d) {
				return callback.onZoomScale(d.getCurrentSpan() / d.getPreviousSpan(), d.focusX, d.focusY);
			}
		});
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	boolean isInProgress() {
		return detector.inProgress;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
			detector.reset();
			detector.previousEvent = MotionEvent.obtain(event);
			detector.inProgress = true;
		} else if (detector.inProgress && action == MotionEvent.ACTION_MOVE) {
			detector.updateEvents(event);
			// A step that was not used is added to the next one.
			if (detector.getPreviousSpan() > 0F && detector.listener.onScale(detector)) {
				detector.previousEvent.recycle();
				detector.previousEvent = MotionEvent.obtain(event);
			}
		} else if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_CANCEL) {
			detector.reset();
		}
		return detector.inProgress;
	}
}
