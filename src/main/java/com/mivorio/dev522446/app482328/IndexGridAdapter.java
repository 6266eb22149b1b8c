/*
 * Feeds a grid of index thumbnails whose file names come from a string resource array, one cell
 * per entry. getView recycles cells through a ThumbnailHolder tag, tags each ImageView with its
 * asset path and asks ImageLoader for the image. A drawable that is ready at once is set directly;
 * otherwise ViewDrawableCallback sets it later, and only if the view's tag still equals that path.
 */
package com.mivorio.dev522446.app482328;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class IndexGridAdapter extends BaseAdapter {

	final Gallery61592 gallery;
	private Context context = null;
	private final LayoutInflater inflater;
	private ImageLoader imageLoader = null;

	int arrayId = R.array.Gallery61592_photo_index_files;
	String[] indexFiles;
	Resources resources;

	public IndexGridAdapter(Gallery61592 gallery, Context context) {
		this.gallery = gallery;
		this.context = context;

		resources = gallery.getResources();
		// Read once here, so getCount and getView work from a fixed list for the adapter's whole
		// life.
		indexFiles = resources.getStringArray(arrayId);

		inflater = LayoutInflater.from(context);

		imageLoader = ImageLoader.create(context);
	}

	@Override
	public final int getCount() {
		return indexFiles.length;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int idx, View convert, ViewGroup parent) {

		View result = null;
		// A negative index yields null instead of a cell.
		if(idx >= 0){

			View view = convert;
			if(view == null) {
				if(inflater != null) {
					view = inflater.inflate(R.layout.index_grid_entry, parent, false);
					if(view != null) {
						ThumbnailHolder holder = new ThumbnailHolder();
						holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
						// Cells are square, thumbnailSize on each side, and this is set only at
						// inflation; recycled cells keep the size they already have.
						holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
						view.setTag(holder);
					}
				}
			}

			if(view != null){
				ThumbnailHolder holder = (ThumbnailHolder) view.getTag();
				if(holder != null && holder.thumbnail != null) {
					String indexImgFile = "Gallery61592/gallery_482328_522446_61592/" + indexFiles[idx];
					ViewDrawableCallback callback =	new ViewDrawableCallback(holder.thumbnail, indexImgFile);
					// Tagging before loading lets a late callback for a recycled cell see a
					// different path and skip it.
					holder.thumbnail.setTag(indexImgFile);
					BitmapDrawable draw = imageLoader.loadImage(indexImgFile, callback);
					if(draw != null) { //we retrieved a drawable
						holder.thumbnail.setImageDrawable(draw);
						// With the tag null, a pending callback for this path finds no String tag
						// and leaves the drawable alone.
						holder.thumbnail.setTag(null); //processed, set to null
					}
				}
			}
			result = view;
		}
		return result;
	}

}
