/*
 * Holds one queued image load: the asset path to open, the callback to notify, and the owning
 * loader.
 */
package com.mivorio.dev522446.app482328;

final class ImageRequest {
    final ImageLoader loader;
    final ImageLoadCallback callback;
    final String url;

    public ImageRequest(ImageLoader imageLoader, String imageUrl, ImageLoadCallback imageLoadCallback) {
        loader = imageLoader;
        url = imageUrl;
        callback = imageLoadCallback;
    }
}
