/*
 * Runnable that the image loader posts to its handler when a queued request's bitmap is already
 * cached. When run, it passes that bitmap, wrapped in a drawable, to the request's callback.
 */
package com.mivorio.dev522446.app482328;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class DeliverCachedImageTask implements Runnable {
    final ImageLoaderTask task;
    final ImageRequest request;

    DeliverCachedImageTask(ImageLoaderTask imageLoaderTask, ImageRequest imageRequest) {
        task = imageLoaderTask;
        request = imageRequest;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            Bitmap bitmap = task.loader.cache.get(request.url);
            // The bitmap is read again at run time, so an entry that has become null since the
            // request was queued produces no callback.
            if (bitmap != null) {
                request.callback.onImageLoaded(new BitmapDrawable(bitmap));
            }
        }
    }
}
