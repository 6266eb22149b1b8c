package com.mivorio.dev522446.app482328;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a bitmap fitted to the view (the base matrix) with the user's zoom and pan on top of it
 * (the supplementary matrix, whose scale is getScale()).
 */
class ImageViewTouchBase extends ImageView {

	final Handler handler = new Handler();
	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();
	private final float[] matrixValues = new float[9];
	/** Upper bound of getScale(); set by the page. */
	float maxZoom;
	ScrollTarget target = new ScrollTarget(null, 0);
	/** A target set before layout, applied once the view has a size. */
	private Runnable onLayoutRunnable = null;

	ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		Runnable r = onLayoutRunnable;
		if (r != null) {
			onLayoutRunnable = null;
			r.run();
		}
	}

	/**
	 * Shows the bitmap fitted to the view, with zoom and pan reset.
	 */
	final void setImageBitmapReset(Bitmap bitmap) {
		applyTarget(new ScrollTarget(bitmap, 0), true);
	}

	/**
	 * Shows the target's bitmap at its rotation, fitted and centred; reset also drops the user's
	 * zoom and pan.
	 */
	final void applyTarget(ScrollTarget scrollTarget, boolean reset) {
		if (getWidth() <= 0) {
			onLayoutRunnable = new SetCenterRunnable(this, scrollTarget, reset);
			return;
		}
		target = scrollTarget;
		setImageBitmap(scrollTarget.bitmap);
		float scale = Math.min(getWidth() / (float) scrollTarget.rotatedWidth,
				getHeight() / (float) scrollTarget.rotatedHeight);
		baseMatrix.reset();
		baseMatrix.postTranslate(-scrollTarget.width / 2F, -scrollTarget.height / 2F);
		baseMatrix.postRotate(scrollTarget.rotation);
		baseMatrix.postScale(scale, scale);
		baseMatrix.postTranslate(getWidth() / 2F, getHeight() / 2F);
		if (reset) {
			suppMatrix.reset();
		}
		setImageMatrix(getImageViewMatrix());
	}

	final Matrix getImageViewMatrix() {
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	/**
	 * The bitmap's bounds on screen.
	 */
	final RectF getBitmapRect() {
		RectF rect = new RectF(0F, 0F, target.width, target.height);
		getImageViewMatrix().mapRect(rect);
		return rect;
	}

	final float getScale() {
		suppMatrix.getValues(matrixValues);
		return matrixValues[Matrix.MSCALE_X];
	}

	final float getMaxZoom() {
		return maxZoom;
	}

	/**
	 * Zooms to scale around (centerX, centerY), keeping the photo on screen.
	 */
	final void zoomTo(float scale, float centerX, float centerY) {
		float delta = scale / getScale();
		suppMatrix.postScale(delta, delta, centerX, centerY);
		scrollBy(0F, 0F);
	}

	/**
	 * Zooms to scale over durationMs, linear in time.
	 */
	final void zoomTo(float scale, float centerX, float centerY, float durationMs) {
		float oldScale = getScale();
		handler.post(new ZoomAnimationRunnable(this, durationMs, System.currentTimeMillis(), oldScale,
				(scale - oldScale) / durationMs, centerX, centerY));
	}

	final void panBy(float dx, float dy) {
		suppMatrix.postTranslate(dx, dy);
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * Pans, then pulls the photo back so that no gap shows at an edge.
	 */
	final void scrollBy(float x, float y) {
		panBy(x, y);
		RectF center = getCenter();
		panBy(center.left, center.top);
	}

	/**
	 * The pan (left, top) that centres a photo smaller than the view on that axis, or else closes
	 * a gap at an edge.
	 */
	final RectF getCenter() {
		RectF rect = getBitmapRect();
		return new RectF(shift(rect.left, rect.right, getWidth()), shift(rect.top, rect.bottom, getHeight()), 0F, 0F);
	}

	private static float shift(float start, float end, int size) {
		if (end - start < size) {
			return (size - (end - start)) / 2F - start;
		}
		if (start > 0F) {
			return -start;
		}
		return end < size ? size - end : 0F;
	}
}
