/*
 * Serves one PhotoViewerFragment per page of a photo pager, built from three parallel string
 * resource arrays of file names, titles and captions. Alongside the state adapter's own
 * bookkeeping it keeps weak references to instantiated fragments by position. They are replaced in
 * instantiateItem and cleared in destroyItem, so getCachedFragment returns the live fragment for a
 * page, or null once it is destroyed or collected.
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

/**
 * Returns photo fragments that are held in a FragmentStatePagerAdapter
 */
public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

	final Gallery61592_Content content;
	/**
	 * Weak references keep this map from holding fragments alive; entries are cleared but never
	 * removed, so the keys only grow up to the page count.
	 */
	private Map<Integer, WeakReference<PhotoViewerFragment>>
			fragmentRefs = new HashMap<Integer, WeakReference<PhotoViewerFragment>>();

	public PhotoPagerAdapter(Gallery61592_Content content, FragmentManager fm) {
		super(fm);

		this.content = content;
	}

	/** Allows retrieval of the fragment created by this class */
	public final Fragment getCachedFragment(int position) {
		WeakReference<PhotoViewerFragment> ref = fragmentRefs.get(position);
		return (ref != null) ? ref.get() : null;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);

		//clear the weak reference once the item is destroyed
		WeakReference<PhotoViewerFragment> ref = fragmentRefs.get(position);
		if(ref != null)
			ref.clear();
	}

	@Override
	public final int getCount() {
		Resources res = content.getResources();
		// Reads the resource array on every call; the page count is the number of photo files.
		return res.getStringArray(R.array.Gallery61592_photo_files).length;
	}

	@Override
	public final Fragment getItem(int position) {
		Fragment getFrag = null;
		Resources res = content.getResources();
		if(res != null){
			String[] photoAssets = res.getStringArray(R.array.Gallery61592_photo_files);
			String[] photoTitles = res.getStringArray(R.array.Gallery61592_photo_titles);
			String[] photoCaptions = res.getStringArray(R.array.Gallery61592_photo_captions);
			// Titles and captions must be at least as long as the file list, or indexing by
			// position throws.
			if(photoAssets != null && photoTitles != null && photoCaptions != null){
				getFrag = PhotoViewerFragment.newInstance("Gallery61592/gallery_482328_522446_61592/" + photoAssets[position],
						photoTitles[position], photoCaptions[position], content.visible, content.viewerConfig);
			}
		}
		return getFrag;
	}

	//added to keep track of instantiated fragments
	@Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // do the super, but keep a reference to the instantiated fragment

        Object obj = super.instantiateItem(container, position);
		if(obj != null) {
			// The cast holds because getItem only creates PhotoViewerFragment instances.
			PhotoViewerFragment pv = (PhotoViewerFragment) obj;
			WeakReference<PhotoViewerFragment> ref = fragmentRefs.get(position);
			// Clearing the old reference first means a replaced fragment can no longer be reached
			// through getCachedFragment.
			if(ref != null)
				ref.clear();
			fragmentRefs.put(position, new WeakReference<PhotoViewerFragment>(pv));
		}
        return obj;
    }

}
