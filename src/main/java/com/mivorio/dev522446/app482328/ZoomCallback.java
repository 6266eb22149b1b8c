package com.mivorio.dev522446.app482328;

/**
 * Receives the zoom steps of a ZoomGestureHandler.
 */
interface ZoomCallback {

	/**
	 * scale is this step's factor, applied around (focusX, focusY). Returns whether it was used.
	 */
	boolean onZoomScale(float scale, float focusX, float focusY);
}
