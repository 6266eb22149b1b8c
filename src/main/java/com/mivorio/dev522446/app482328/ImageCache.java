/*
 * Keyed bitmap store that the image loader checks before queuing and fills after decoding.
 */
package com.mivorio.dev522446.app482328;

import android.graphics.Bitmap;

public interface ImageCache {
	Bitmap get(String key);
	void put(String key, Bitmap value);
	boolean contains(String key);
}
