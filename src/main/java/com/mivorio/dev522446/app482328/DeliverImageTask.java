/*
 * Runnable posted to the loader's handler with a freshly decoded drawable. It passes the drawable
 * to the request's callback, or does nothing when that callback is null.
 */
package com.mivorio.dev522446.app482328;

import android.graphics.drawable.BitmapDrawable;

final class DeliverImageTask implements Runnable {
    final ImageRequest request;
    final ImageLoaderTask task;
    final BitmapDrawable drawable;

    DeliverImageTask(ImageLoaderTask imageLoaderTask, ImageRequest imageRequest, BitmapDrawable bitmapDrawable) {
        task = imageLoaderTask;
        request = imageRequest;
        drawable = bitmapDrawable;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            request.callback.onImageLoaded(drawable);
        }
    }
}
