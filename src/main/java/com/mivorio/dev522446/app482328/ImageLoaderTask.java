package com.mivorio.dev522446.app482328;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class ImageLoaderTask implements Runnable {
    final ImageLoader loader;

    ImageLoaderTask(ImageLoader imageLoader) {
        loader = imageLoader;
    }

    @Override
    public final void run() {
        // Drains the queue until it is empty, after which the thread ends; loadImage starts a new
        // one for later requests. The empty check and the hand-over to an unstarted thread share
        // loadImage's lock, so a request added at any moment finds a thread to start; decoding
        // happens outside that lock.
        synchronized (this) {
            while (true) {
                ImageRequest imageRequest;
                synchronized (loader.pendingRequests) {
                    if (loader.pendingRequests.size() == 0) {
                        loader.loaderThread = new Thread(this);
                        return;
                    }
                    imageRequest = loader.pendingRequests.remove(0);
                }
                // A null entry stops the whole drain, leaving any remaining requests queued.
                if (imageRequest == null) {
                    return;
                }
                // Already cached and still reachable, so it is delivered from the cache without
                // reading the asset again.
                if (loader.cache.contains(imageRequest.url) && loader.cache.get(imageRequest.url) != null) {
                    loader.handler.post(new DeliverCachedImageTask(this, imageRequest));
                    continue;
                }
                Context context = null;
                // The context is held weakly; once it is gone, requests are taken off the queue
                // without loading.
                if (loader.contextRef != null) {
                    context = loader.contextRef.get();
                }
                if (context != null) {
                    try {
                        InputStream stream = context.getResources().getAssets().open(imageRequest.url);
                        try {
                            Bitmap bitmap = ImageUtils.decodeSampledBitmap(stream);
                            // A failed decode caches nothing and calls no callback.
                            if (bitmap != null) {
                                loader.cache.put(imageRequest.url, bitmap);
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                                loader.handler.post(new DeliverImageTask(this, imageRequest, bitmapDrawable));
                            }
                        } finally {
                            // The stream is closed even when decoding throws. An IOException drops
                            // only this request.
                            stream.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        }
    }
}
