package com.mivorio.dev522446.app482328;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Zooms on double tap and pinch, pans on drag and fling.
 */
class ImageViewTouch extends ImageViewTouchBase {

	/** The scale each pinch step multiplies. */
	float scaleFactor = 1F;
	/** Set once the user has pinched; long presses are then no longer passed on. */
	boolean userScaled = false;
	/** 1 while double taps zoom in, -1 when the next one goes back to the fitted size. */
	int zoomDirection = 1;
	final PinchZoomHandler scaleDetector;
	private final GestureDetector gestureDetector;

	ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new PinchZoomHandler(context, new ZoomCallbackImpl(this));
		gestureDetector = new GestureDetector(context, new TouchGestureListener(this));
	}

	/**
	 * Hook after a long press was passed on to the view; nothing else listens to it.
	 */
	static void notifyLongPress() {
	}

	/**
	 * One step up per double tap until the max zoom, then back to the fitted size.
	 */
	final float nextDoubleTapScale(float scale, float maxZoom) {
		if (zoomDirection == 1) {
			if (scale + 1F < maxZoom) {
				return scale + 1F;
			}
			zoomDirection = -1;
			return maxZoom;
		}
		zoomDirection = 1;
		return 1F;
	}

	/**
	 * Pans by (dx, dy) over 500 ms, easing out.
	 */
	final void animateScrollBy(float dx, float dy) {
		handler.post(new ScrollAnimationRunnable(this, System.currentTimeMillis(), dx, dy));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (scaleDetector.isEnabled() && scaleDetector.onTouchEvent(event)) {
			// A pinch is not the pager's.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		gestureDetector.onTouchEvent(event);
		return true;
	}
}
