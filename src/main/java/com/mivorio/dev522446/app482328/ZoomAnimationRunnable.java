/*
 * One frame of a linear zoom: the scale grows by zoomSpeed per millisecond from startZoom, and the
 * runnable reposts through the handler until the duration has passed.
 */
package com.mivorio.dev522446.app482328;

/**
 * Handles the zoom action of the image inside the view.
 */
final class ZoomAnimationRunnable implements Runnable {

	final float duration;
	final long startTime;
	final float startZoom, zoomSpeed;
	final float centerX, centerY;
	final ImageViewTouchBase base;

	ZoomAnimationRunnable(ImageViewTouchBase base, float duration, long startTime, float startZoom, float zoomSpeed, float centerX, float centerY) {
		this.base = base;
		this.duration = duration;
		this.startTime = startTime;
		this.startZoom = startZoom;
		this.zoomSpeed = zoomSpeed;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	public final void run() {
		long now = System.currentTimeMillis();
		float currentMs = Math.min(duration, now - startTime);
		// For example, with startZoom 1, zoomSpeed 0.002 and duration 500, halfway gives 1.5 and
		// the capped last frame gives exactly 2.
		float newScale = startZoom + zoomSpeed * currentMs;
		base.zoomTo(newScale, centerX, centerY);
		if (currentMs < duration) base.handler.post(this);
	}

}
