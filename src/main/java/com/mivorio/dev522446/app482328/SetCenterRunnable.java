package com.mivorio.dev522446.app482328;

/**
 * Applies the target (bitmap and rotation) to the view when run, resetting its zoom or not.
 */
final class SetCenterRunnable implements Runnable {

	final ScrollTarget target;
	final boolean animate;
	final ImageViewTouchBase base;

	SetCenterRunnable(ImageViewTouchBase base, ScrollTarget target, boolean animate) {
		this.base = base;
		this.target = target;
		this.animate = animate;
	}

	@Override
	public final void run() {
		base.applyTarget(target, animate);
	}

}
