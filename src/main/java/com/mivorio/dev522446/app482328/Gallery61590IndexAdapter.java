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

/**
 * Grid adapter over the Gallery61590 index thumbnails. The entry count is fixed by the array read
 * in the constructor.
 */
public final class Gallery61590IndexAdapter extends BaseAdapter {

    final Gallery61590 gallery;

    private ImageLoader imageLoader = null;
    int indexArrayId = R.array.Gallery61590_photo_index_files;
    Resources resources;
    String[] indexFiles;
    private Context context;
    private final LayoutInflater inflater;

    public Gallery61590IndexAdapter(Gallery61590 gallery, Context context) {

        this.gallery = gallery;

        this.resources = this.gallery.getResources();
        // The array is read once, so getCount and getView always work from the same snapshot.
        this.indexFiles = resources.getStringArray(this.indexArrayId);

        this.context = context;

        this. inflater = LayoutInflater.from(context);

        // Get image loader
        this.imageLoader = ImageLoader.create(context);
    }

    /**
     * Return the size of the data set to bind to this adapter
     */
    @Override
    public final int getCount() {
        return this.indexFiles.length;
    }

    /**
     * No data item is associated with a position; always returns null.
     */
    @Override
    public final Object getItem(int position) {
        return null;
    }

    /**
     * Get row id associated with specified position in the list
     */
    @Override
    public final long getItemId(int position) {
        // Positions serve as ids, so an id stays stable only while the index array is unchanged.
        return position;
    }

    /*
     * Get a View that displays the data at the specified position in the data set.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        // A negative position yields no view.
        if (position >= 0) {

            // convertView is a previously used view that can be reused. otherwise create a new view
            View layout;
            if (convertView == null) {

                // Create a new view layout using the layout inflater
                if (this.inflater != null) {
                    layout = this.inflater.inflate(R.layout.index_grid_entry, parent, false);
                    if (layout != null) {
                        // Set up view holder
                        final Gallery61590ViewHolder viewHolder = new Gallery61590ViewHolder();
                        viewHolder.thumbnail = (ImageView) layout.findViewById(R.id.thumbnail);
                        // Each cell is square with galleryItemSize on both sides. For example, 120
                        // gives a 120 by 120 thumbnail.
                        viewHolder.thumbnail.setLayoutParams(
                                new LinearLayout.LayoutParams(this.gallery.galleryItemSize,
                                        this.gallery.galleryItemSize));
                        // Storing the holder as the tag lets a recycled convertView skip the
                        // findViewById lookup.
                        layout.setTag(viewHolder);
                    }
                } else {
                    layout = null;
                }

            } else {

                // Reuse existing view
                layout = convertView;
            }

            // Get the current view holder
            if (layout != null) {
                final Gallery61590ViewHolder viewHolder = (Gallery61590ViewHolder) layout.getTag();

                // If view holder is present
                if (viewHolder != null && viewHolder.thumbnail != null) {

                    // Use image loader to load drawable for the file
                    final String fileName =
                            "Gallery61590/gallery_482328_522446_61590/" + this.indexFiles[position];
                    final ViewDrawableCallback callback =
                            new ViewDrawableCallback(viewHolder.thumbnail, fileName);
                    // The requested file name is set as the tag before loading and cleared once a
                    // drawable is shown, so a non-null tag marks a load still pending.
                    viewHolder.thumbnail.setTag(fileName);
                    BitmapDrawable drawable = this.imageLoader.loadImage(fileName, callback);
                    // A non-null result is shown at once. Otherwise the image is left to the
                    // callback.
                    if (drawable != null) {
                        viewHolder.thumbnail.setImageDrawable(drawable);
                        viewHolder.thumbnail.setTag(null);
                    }
                }
            }

            // Null when the inflater is absent or inflation returned nothing.
            return layout;
        } else {
            return null;
        }
    }
}
