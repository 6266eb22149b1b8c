/*
 * Receives a loaded image as a drawable; deliveries are posted through the loader's handler.
 */
package com.mivorio.dev522446.app482328;

import android.graphics.drawable.BitmapDrawable;

public interface ImageLoadCallback {
    void onImageLoaded(BitmapDrawable d);
}
