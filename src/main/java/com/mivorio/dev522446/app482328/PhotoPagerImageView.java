package com.mivorio.dev522446.app482328;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * The photo of a viewer page.
 */
public final class PhotoPagerImageView extends ImageViewTouch {

	public PhotoPagerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The edge of the photo that a drag of dx pixels (positive: to the right) finds at the view's
	 * side, or NONE while the photo can still pan that way.
	 */
	final EdgeState edgeFor(int dx) {
		RectF rect = getBitmapRect();
		if (dx > 0) {
			return rect.left >= -1F ? EdgeState.LEFT : EdgeState.NONE;
		}
		return rect.right <= getWidth() + 1F ? EdgeState.RIGHT : EdgeState.NONE;
	}
}
