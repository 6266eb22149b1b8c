/*
 * Runs one frame of an eased 500 ms pan on an ImageViewTouchBase. It reposts itself through the
 * view's handler until the time is up, then scrolls by any offset that getCenter reports.
 */
package com.mivorio.dev522446.app482328;

import android.graphics.RectF;

/**
 * Handles the scroll animation for the image inside the view.
 */
final class ScrollAnimationRunnable implements Runnable {

	final float duration;
	final long startTime;
	final float targetX, targetY;
	float lastX, lastY;

	final ImageViewTouchBase base;

	ScrollAnimationRunnable(ImageViewTouchBase base, long startTime, float targetX, float targetY) {
		this.base = base;
		duration = 500.0F;
		this.startTime = startTime;
		this.targetX = targetX;
		this.targetY = targetY;
		lastX = 0.0F;
		lastY = 0.0F;
	}

	@Override
	public final void run() {
		long now = System.currentTimeMillis();
		// Capping elapsed time at the duration makes the last frame land on the eased value for
		// the full 500 ms.
		float currentMs = Math.min(duration, now - startTime);
		float newX = Easing.easeOutCubic(currentMs, targetX, duration);
		float newY = Easing.easeOutCubic(currentMs, targetY, duration);
		// Panning by the change since the last frame makes the total pan add up to the eased
		// value.
		base.panBy(newX - lastX, newY - lastY);
		lastX = newX;
		lastY = newY;
		if (currentMs < duration) base.handler.post(this); else {
			RectF centerRect = base.getCenter();
			if (centerRect.left != 0F || centerRect.top != 0F)
				base.scrollBy(centerRect.left, centerRect.top);
		}
	}

}
