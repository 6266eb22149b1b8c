package com.mivorio.dev522446.app482328;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ImageLoader {
    static final String TAG = ImageLoader.class.getName();
    final ImageCache cache;
    final ArrayList<ImageRequest> pendingRequests;
    private final ImageLoaderTask loaderTask = new ImageLoaderTask(this);
    WeakReference<Context> contextRef = null;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the loader, and all
     * callbacks are posted there.
     */
    final Handler handler = new Handler();
    /** Read and replaced only while holding pendingRequests, as is the queue itself. */
    Thread loaderThread = new Thread(loaderTask);

    private ImageLoader(ImageCache imageCache, Context appContext) {
        cache = imageCache;
        pendingRequests = new ArrayList<ImageRequest>();
        contextRef = new WeakReference<Context>(appContext);
    }

    public static ImageLoader create(Context context) {
        return new ImageLoader(new MemoryImageCache(), context);
    }

    /**
     * A cached, still-live bitmap is returned at once. Otherwise the request is queued, null is
     * returned, and the drawable arrives later through the callback.
     */
    public final BitmapDrawable loadImage(String url, ImageLoadCallback callback) {
        if (cache.contains(url)) {
            Bitmap bitmap = cache.get(url);
            if (bitmap != null) {
                return new BitmapDrawable(bitmap);
            }
        }
        synchronized (pendingRequests) {
            pendingRequests.add(new ImageRequest(this, url, callback));
            // A Thread can start only once, so a finished worker is replaced rather than restarted.
            // A worker that has found the queue empty has already put a new, unstarted one here.
            if (loaderThread.getState() == Thread.State.NEW) {
                loaderThread.start();
            } else if (loaderThread.getState() == Thread.State.TERMINATED) {
                loaderThread = new Thread(loaderTask);
                loaderThread.start();
            }
        }
        return null;
    }
}
