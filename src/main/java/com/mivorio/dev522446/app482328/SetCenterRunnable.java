package com.mivorio.dev522446.app482328;

/**
 * Applies the target's position and offset to the view when run, animated or not.
 */
final class SetCenterRunnable implements Runnable {

	final ScrollTarget target;
	final boolean animate;
	final ImageViewTouchBase base;

	SetCenterRunnable(ImageViewTouchBase b, ScrollTarget tgt, boolean ani) {
		base = b;
		target = tgt;
		animate = ani;
	}

	@Override
	public final void run() {
		base.applyTarget(target.position, target.getOffset(), animate);
	}

}
