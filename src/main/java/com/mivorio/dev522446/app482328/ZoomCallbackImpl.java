/*
 * Applies pinch steps by multiplying the stored scaleFactor, clamped to 0.9 through getMaxZoom;
 * for example, scaleFactor 2 times 1.5 is 3, held to 2.5 if that is the maximum.
 */
package com.mivorio.dev522446.app482328;

final class ZoomCallbackImpl implements ZoomCallback {

	final ImageViewTouch view;

	ZoomCallbackImpl(ImageViewTouch view) {
		this.view = view;
	}

	@Override
	public final boolean onZoomScale(float scale, float x, float y) {
		view.userScaled = true;

		float newScale = view.scaleFactor * scale;
		newScale = Math.min(view.getMaxZoom(), Math.max(newScale, 0.9F));
		view.zoomTo(newScale, x, y);
		view.scaleFactor = Math.min(view.getMaxZoom(), Math.max(newScale, 0.9F));
		view.zoomDirection = 1;
		view.invalidate();
		return true;
	}

}
