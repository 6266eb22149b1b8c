/*
 * Feeds a fragment-state pager with one PhotoViewerFragment per entry of the Gallery61591 photo
 * file array. getItem builds a page from the file path, title and caption at the requested index,
 * plus the content screen's visible and viewerOption values. instantiateItem attaches the page and
 * records it under its position as a weak reference. destroyItem clears that reference, and
 * getFragment reads it back, so callers can reach the current page without keeping it in memory.
 */
package com.mivorio.dev522446.app482328;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class Gallery61591PagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Keys are page positions. Entries are not removed, only cleared, so a present key may still
     * yield a null fragment.
     */
    private Map<Integer, WeakReference<PhotoViewerFragment>> fragmentRefs = new HashMap<Integer, WeakReference<PhotoViewerFragment>>();
    final Gallery61591_Content content;

    public Gallery61591PagerAdapter(Gallery61591_Content content, FragmentManager fm) {
        super(fm);
        this.content = content;
    }

    /**
     * Returns null when the position was never attached, has been destroyed, or its fragment was
     * garbage collected.
     */
    public final Fragment getFragment(int i) {
        WeakReference<PhotoViewerFragment> ref = this.fragmentRefs.get(i);
        return ref != null ? ref.get() : null;
    }

    @Override
    public final void destroyItem(ViewGroup container, int i, Object object) {
        super.destroyItem(container, i, object);

        WeakReference<PhotoViewerFragment> ref = this.fragmentRefs.get(i);
        if (ref != null) {
            ref.clear();
        }
    }

    @Override
    public final int getCount() {
        Resources resources = content.getResources();
        // The count comes from the file array alone, so the title and caption arrays must be at
        // least this long or getItem throws an index out of range.
        String[] photos = resources.getStringArray(R.array.Gallery61591_photo_files);

        return photos.length;
    }

    @Override
    public final Fragment getItem(int position) {

        // Get underlying resource array of photo files
        Resources resources = content.getResources();
        if (resources != null) {

            // Get underlying resource arrays
            String[] photoFiles = resources.getStringArray(R.array.Gallery61591_photo_files);
            String[] photoTitles =
                    resources.getStringArray(R.array.Gallery61591_photo_titles);
            String[] photoCaptions =
                    resources.getStringArray(R.array.Gallery61591_photo_captions);

            if (photoFiles != null && photoTitles != null && photoCaptions != null) {

                // Return new fragment
                return PhotoViewerFragment.newInstance(
                        "Gallery61591/gallery_482328_522446_61591/" + photoFiles[position],
                        photoTitles[position],
                        photoCaptions[position],
                        content.visible,
                        content.viewerOption);
            }
        }

        return null;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {

        Object fragment = super.instantiateItem(container, position);

        if (fragment != null) {
            PhotoViewerFragment pf = (PhotoViewerFragment) fragment;
            WeakReference<PhotoViewerFragment> ref = this.fragmentRefs.get(position);
            if (ref != null) {
                ref.clear();
            }
            this.fragmentRefs.put(position, new WeakReference<PhotoViewerFragment>(pf));
        }

        return fragment;
    }

}
