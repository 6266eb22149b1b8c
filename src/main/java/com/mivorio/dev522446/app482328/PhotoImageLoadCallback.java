/*
 * Delivers a loaded bitmap to a PhotoPagerImageView only while that view still exists and its
 * String tag matches the tag captured for the request, so a view reused for another image ignores
 * older results.
 */
package com.mivorio.dev522446.app482328;

import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.SoftReference;

public final class PhotoImageLoadCallback implements ImageLoadCallback {
    private final String tag;
    /**
     * A soft reference lets the view be collected while a load is pending, and get() then returns
     * null.
     */
    private final SoftReference<PhotoPagerImageView> viewRef;

    public PhotoImageLoadCallback(PhotoPagerImageView view, String tag) {
        viewRef = new SoftReference<PhotoPagerImageView>(view);
        this.tag = tag;
    }

    @Override
    public final void onImageLoaded(BitmapDrawable bitmap) {
        PhotoPagerImageView view = viewRef.get();
        if (view != null) {
            Object viewTag = view.getTag();
            if (viewTag != null && (viewTag instanceof String)) {
                String viewTagString = (String) viewTag;
                // Tags compare ignoring case, so "A.jpg" matches "a.jpg".
                if (viewTagString != null ? viewTagString.equalsIgnoreCase(tag) : true) {
                    view.setImageBitmapReset(bitmap.getBitmap());
                    // Clearing the tag marks the request as served, so a repeated delivery finds
                    // no tag and is ignored.
                    view.setTag(null);
                }
            }
        }
    }
}
