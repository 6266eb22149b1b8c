/*
 * Turns gestures on an ImageViewTouch into zoom and pan. Double tap jumps to the next scale, fling
 * starts an animated scroll, drag pans, and long press and single tap go to the view's click
 * handling. Panning ignores multi-pointer events and anything that happens during a pinch.
 */
package com.mivorio.dev522446.app482328;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {

	final ImageViewTouch view;

	TouchGestureListener(ImageViewTouch view) {
		this.view = view;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		float targetScale = view.nextDoubleTapScale(view.getScale(), view.getMaxZoom());
		// Clamped to 0.9 through getMaxZoom, the same bounds ZoomCallbackImpl uses, and stored in
		// scaleFactor so that a later pinch starts from it.
		targetScale = Math.min(view.getMaxZoom(), Math.max(targetScale, 0.9F));
		view.scaleFactor = targetScale;
		view.zoomTo(targetScale, e.getX(), e.getY(), 200.0F);
		view.invalidate();
		return super.onDoubleTap(e);
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Multi-touch flings and flings during a pinch are ignored so they do not fight the scale
		// gesture. A fling may come without its start event (e1 null); its velocity still pans.
		if ((e1 != null && e1.getPointerCount() > 1) || e2.getPointerCount() > 1) return false;
		if (view.scaleDetector.isInProgress()) return false;

		// Velocity is divided by 3, so a fling at 1500 px/s scrolls 500 px.
		float diffX = velocityX / 3F;
		float diffY = velocityY / 3F;
		view.animateScrollBy(diffX, diffY);
		view.invalidate();
		return super.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public final void onLongPress(MotionEvent e) {
		super.onLongPress(e);
		// Once a pinch has set userScaled, a long press no longer fires the long click.
		if (!view.userScaled) {
			view.performLongClick();
			ImageViewTouch.notifyLongPress();
		}
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (e1 == null || e2 == null) return false;
		if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) return false;
		if (view.scaleDetector.isInProgress()) return false;
		// At a scale of exactly 1, dragging does nothing.
		if (view.getScale() == 1F) return false;

		// The distances are previous minus current, so negating them moves the image with the
		// finger.
		view.scrollBy(-distanceX, -distanceY);
		view.invalidate();
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e) {
		if (view.performClick()) return true;
		return super.onSingleTapConfirmed(e);
	}

}
