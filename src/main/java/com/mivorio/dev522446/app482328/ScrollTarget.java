package com.mivorio.dev522446.app482328;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Wraps a bitmap with a rotation in degrees and caches the width and height of its bounding box
 * after that rotation. The cached sizes are recomputed whenever a non-null bitmap is set.
 */
public final class ScrollTarget {
    Bitmap bitmap;
    int height;
    int rotatedHeight;
    int rotatedWidth;
    int rotation;
    int width;

    public ScrollTarget(Bitmap bitmap, int rotation) {
        // Java's % keeps the sign, so 450 becomes 90 and -90 stays -90.
        this.rotation = rotation % 360;
        // The rotation must be assigned before this call because computeBounds reads it.
        setBitmap(bitmap);
    }

    public final int getRotation() {
        return rotation % 360;
    }

    public final void setBitmap(Bitmap bitmapIn) {
        bitmap = bitmapIn;
        if (bitmap != null) {
            // A null bitmap leaves the previous width, height and rotated sizes in place.
            width = bitmapIn.getWidth();
            height = bitmapIn.getHeight();
            computeBounds();
        }
    }

    /**
     * Rotates the bitmap rectangle and takes its axis-aligned bounds, truncated to int: a 200x100
     * bitmap at 90 degrees gives 100x200, and a 100x100 bitmap at 45 degrees gives 141x141.
     */
    final void computeBounds() {
        Matrix matrix = new Matrix();
        matrix.preTranslate(-(width / 2), -(height / 2));
        matrix.postRotate(rotation);
        matrix.postTranslate(width / 2, width / 2);
        RectF bounds = new RectF(0.0f, 0.0f, width, height);
        matrix.mapRect(bounds);
        rotatedWidth = (int) bounds.width();
        rotatedHeight = (int) bounds.height();
    }
}
