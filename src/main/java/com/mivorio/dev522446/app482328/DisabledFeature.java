/*
 * A SlideBanner that stays off: it reports itself disabled, gives layout id 0, and show returns
 * false without touching the container.
 */
package com.mivorio.dev522446.app482328;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class DisabledFeature extends SlideBanner {

	@Override
	protected final int getLayoutId() {
		return 0;
	}

	@Override
	protected final boolean isEnabled() {
		return false;
	}

	@Override
	protected final boolean onViewInflated(Activity act, View view) {
		return false;
	}

	@Override
	public final boolean show(Activity act, ViewGroup container, ExpandDirection dir) {
		return false;
	}

}
