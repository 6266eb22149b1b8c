/*
 * Supplies one photo viewer page for each entry of the photo file array. Each fragment is built
 * from the matching file, title and caption entries plus the content screen's current overlay and
 * viewer settings. instantiateItem records each live page in a map of weak references keyed by
 * position, destroyItem clears that reference, and getCachedFragment reads it back. Callers can
 * thus reach the page at a position without keeping it alive.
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

public final class Gallery61556PagerAdapter extends FragmentStatePagerAdapter {
    final Gallery61556_Content content;

    public Gallery61556PagerAdapter(Gallery61556_Content content, FragmentManager fm) {
        super(fm);
        this.content = content;
    }

    /**
     * Entries are cleared but never removed, so a lookup may find a reference whose target is
     * gone.
     */
    private Map<Integer, WeakReference<PhotoViewerFragment>> fragmentRefs = new HashMap<Integer, WeakReference<PhotoViewerFragment>>();

    public Fragment getCachedFragment(int pos) {
        // Returns null when the position was never instantiated, was destroyed, or its fragment
        // was garbage-collected.
        Fragment cached = null;
        WeakReference<PhotoViewerFragment> ref = fragmentRefs.get(pos);
        if (ref != null) {
            cached = ref.get();
        }
        return cached;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        WeakReference<PhotoViewerFragment> ref = fragmentRefs.get(position);
        if (ref != null) {
            ref.clear();
        }
    }

    public int getCount() {
        // Re-reads the resource array on each call; the page count equals the number of photo
        // files.
        return content.getResources().getStringArray(R.array.Gallery61556_photo_files).length;
    }

    public Fragment getItem(int position) {
        Fragment viewer = null;
        Resources resources = content.getResources();
        if (resources != null) {
            String[] photoFileNames = resources.getStringArray(R.array.Gallery61556_photo_files);
            String[] photoTitles = resources.getStringArray(R.array.Gallery61556_photo_titles);
            String[] photoCaptions = resources.getStringArray(R.array.Gallery61556_photo_captions);
            if (photoFileNames != null && (photoTitles != null && photoCaptions != null)) {
                // Titles and captions are indexed by the same position, so both arrays must be at
                // least as long as the file array.
                String correctedFileName = "Gallery61556/gallery_482328_522446_61556/" + photoFileNames[position];
                // overlayVisible and viewerOption are passed in when the page is created, so a
                // page keeps the values from its creation time.
                viewer = PhotoViewerFragment.newInstance(correctedFileName, photoTitles[position], photoCaptions[position], content.overlayVisible, content.viewerOption);
            }
        }
        return viewer;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        Object result = null;
        result = super.instantiateItem(container, position);
        if (result != null) {
            // This cast requires every page returned by getItem to be a PhotoViewerFragment.
            PhotoViewerFragment fragment = (PhotoViewerFragment) result;
            WeakReference<PhotoViewerFragment> ref = fragmentRefs.get(position);
            if (ref != null) {
                ref.clear();
            }
            fragmentRefs.put(position, new WeakReference<PhotoViewerFragment>(fragment));
        }
        return result;
    }

}
