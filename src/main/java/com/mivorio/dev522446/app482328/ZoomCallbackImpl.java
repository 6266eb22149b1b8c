package com.mivorio.dev522446.app482328;

final class ZoomCallbackImpl implements ZoomCallback {

	final ImageViewTouch view;

	private ZoomCallbackImpl(ImageViewTouch ivt) {
		view = ivt;
	}

	ZoomCallbackImpl(ImageViewTouch ivt, byte marker) {
		this(ivt);
	}

	@Override
	public final boolean onZoomScale(float scale, float x, float y) {
		// Marks the view as user-scaled, which stops long presses from being passed on.
		view.userScaled = true;

		// The pinch factor scales the stored scale, e.g. 2.0 * 1.1 = 2.2, clamped to [0.9, max
		// zoom].
		float _scale = view.scaleFactor * scale;
		_scale = Math.min(view.getMaxZoom(), Math.max(_scale, 0.9F));
		view.zoomTo(_scale, x, y);
		view.scaleFactor = Math.min(view.getMaxZoom(), Math.max(_scale, 0.9F));
		view.zoomDirection = 1;
		view.invalidate();
		return true;
	}

}
