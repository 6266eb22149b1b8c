package com.mivorio.dev522446.app482328;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Helper ImageLoadCallback class that sets the Drawable of a View
 * whose tag still matches the loaded path
 */
public final class ViewDrawableCallback implements ImageLoadCallback {

	/**
	 * A soft reference, so a pending load does not keep the view alive; once cleared the drawable
	 * is dropped.
	 */
	private final SoftReference<ImageView> viewRef;
	private final String expectedTag;

	public ViewDrawableCallback(ImageView view, String tag){
		viewRef = new SoftReference<ImageView>(view);
		expectedTag = tag;
	}

	@Override
	public final void onImageLoaded(final BitmapDrawable draw) {
		ImageView view = viewRef.get();
		if (view != null) {
			Object tag = view.getTag();
			// A null or non-String tag means the view is no longer waiting for a load, so nothing
			// is set.
			if (tag != null && tag instanceof String) {
				//match ref based on path, and reset tag
				String path = (String) tag;
				boolean matchesTag = true;
				if (path != null) {
					// Case-insensitive path match; a view since recycled for another path is left
					// untouched.
					matchesTag = path.equalsIgnoreCase(expectedTag);
				}
				if (matchesTag) {
					view.setImageDrawable(draw);
					view.setTag(null); //processed, set to null
				}
			}
		}
	}
}
