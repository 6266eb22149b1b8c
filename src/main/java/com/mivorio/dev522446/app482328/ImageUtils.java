package com.mivorio.dev522446.app482328;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Helper class that provides various image utility methods
 */
public final class ImageUtils {

	/**
	 * Zero means unknown, and calculateSampleSize then falls back to 1024.
	 */
	static int maxTextureWidth = 0;
	static int maxTextureHeight = 0;

	/**
	 * Helper method to calculate sample size to be used for display
	 */
	static int calculateSampleSize(BitmapFactory.Options opt, int reqWidth, int reqHeight){

		final int imgWidth = opt.outWidth;
		final int imgHeight = opt.outHeight;

		int sampleSize = 1;

		//NOTE: get max bitmap size
		int maxWidth = 1024; //default maximum
		if(maxTextureWidth > 0) maxWidth = maxTextureWidth;
		int maxHeight = 1024; //default maximum
		if(maxTextureHeight > 0) maxHeight = maxTextureHeight;

		//NOTE: limit by requested width or max texture
		if(reqWidth > maxWidth)	reqWidth = maxWidth;
		if(reqHeight > maxHeight) reqHeight = maxHeight;

		//calculate sample size
		while ((imgHeight / sampleSize) > reqHeight || (imgWidth / sampleSize) > reqWidth) {
			sampleSize *= 2;
		}

		return sampleSize;
	}


	/** Returns a sampled bitmap */
	public static Bitmap decodeSampledBitmap(InputStream inputFile) {

		/*set options for getting dim*/
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass only fills outWidth and outHeight, no pixels.
		options.inJustDecodeBounds = true;

		/*decode bounding with no memory allocation*/
		BitmapFactory.decodeStream(inputFile, null, options);

		options.inSampleSize = calculateSampleSize(options, 1024, 1024);

		options.inJustDecodeBounds = false;

		/*retrieve the sampled image*/
		try {
			// The bounds pass consumed the stream; it must be rewound, and if that fails the
			// second decode starts from wherever the stream stands.
			inputFile.reset();
		} catch (IOException io) {
			Log.w("ImageUtils", "Attempt to reset image stream failed: " + io);
		}

		return BitmapFactory.decodeStream(inputFile, null, options);
	}

}
