/*
 * Turns previous and next requests into animateImage calls on the pager for the current ImageView,
 * which it holds weakly. A request is dropped when either the pager or the view is missing.
 */
package com.mivorio.dev522446.app482328;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class PhotoPagerController {
    PhotoViewPager pager = null;
    private WeakReference<ImageView> imageRef = null;

    public PhotoPagerController(PhotoViewPager pager) {
        this.pager = pager;
        // Starts with a weak reference to null, so getImageView returns null until setImageView
        // supplies a view.
        setImageView(null);
    }

    public final void scrollToPrevious() {
        ImageView image = getImageView();
        if (image != null && pager != null) {
            pager.animateImage(image, false);
        }
    }

    private ImageView getImageView() {
        return imageRef != null ? imageRef.get() : null;
    }

    public final void scrollToNext() {
        ImageView image = getImageView();
        if (image != null && pager != null) {
            pager.animateImage(image, true);
        }
    }

    public final void setImageView(ImageView image) {
        // Each call replaces the reference; passing null stops scrolling until a view is set
        // again.
        imageRef = new WeakReference<ImageView>(image);
    }
}
