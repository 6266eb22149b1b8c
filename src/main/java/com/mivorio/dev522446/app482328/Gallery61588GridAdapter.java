/*
 * Feeds a grid of square thumbnails, one for each entry of a string-array resource of index file
 * names. getView inflates a new cell or reuses a recycled one, and keeps the cell's ImageView in a
 * holder stored as the view's tag. It sizes the cell from the gallery's mGalleryItemSize. It then
 * asks the ImageLoader for the image under a fixed asset folder, passing a callback for loads that
 * finish later.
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

public final class Gallery61588GridAdapter extends BaseAdapter {

    /**
     * Resource id of the index file list. The list is read once in the constructor, so the entry
     * count stays fixed for the adapter's life.
     */
    int indexArrayId = R.array.Gallery61588_photo_index_files;
    private final LayoutInflater        inflater;
    private Context context;
    String[] indexEntries;
    private ImageLoader imageLoader = null;
    Resources resources;
    final Gallery61588 gallery;

    public Gallery61588GridAdapter(Gallery61588 gallery, final Context context) {
        super();
        this.gallery = gallery;
        this.resources = gallery.getResources();
        this.indexEntries = resources.getStringArray(indexArrayId);
        this.context = context;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.create(context);
    }

    @Override
    public final int getCount() {
        return indexEntries.length;
    }

    /**
     * No item objects are exposed; callers get only positions and the position-based ids below.
     */
    @Override
    public final Object getItem(final int position) {
        return null;
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = null;
        // A negative position yields a null view rather than an exception.
        if (position >= 0) {
            // Only new cells are inflated and given a holder. A recycled convertView keeps the
            // holder and size set when it was first built.
            if (convertView == null) {
                if (inflater != null) {
                    view = inflater.inflate(R.layout.index_grid_entry, parent, false);
                    if (view != null) {
                        final Gallery61588ThumbnailHolder holder = new Gallery61588ThumbnailHolder();
                        holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
                        // The cell is square, with width and height both taken from
                        // mGalleryItemSize; for example, 120 gives a 120 by 120 thumbnail.
                        holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.mGalleryItemSize, gallery.mGalleryItemSize));
                        view.setTag(holder);
                    }
                }
            } else {
                view = convertView;
            }
            if (view != null) {
                final Gallery61588ThumbnailHolder holder = (Gallery61588ThumbnailHolder) view.getTag();
                if (holder != null && holder.thumbnail != null) {
                    // The path joins the fixed folder and the entry; for example, entry a.jpg
                    // gives Gallery61588/gallery_482328_522446_61588/a.jpg. The position must be
                    // below getCount.
                    String path = "Gallery61588/gallery_482328_522446_61588/"+indexEntries[position];
                    ViewDrawableCallback drawableLoadedCallback = new ViewDrawableCallback(holder.thumbnail, path);
                    // The path tag is set before loading, so the view records which image it is
                    // waiting for while the callback may still arrive later.
                    holder.thumbnail.setTag(path);
                    BitmapDrawable drawable = imageLoader.loadImage(path, drawableLoadedCallback);
                    // A non-null result means the image was available at once, so it is shown now
                    // and the pending tag is cleared.
                    if (drawable != null) {
                        holder.thumbnail.setImageDrawable(drawable);
                        holder.thumbnail.setTag(null);
                    }
                }
            }
        }
        return view;
    }

}
