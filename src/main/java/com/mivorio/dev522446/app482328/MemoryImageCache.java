package com.mivorio.dev522446.app482328;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class MemoryImageCache implements ImageCache {
    /**
     * Values are soft references, so a key can stay present after its bitmap is reclaimed; get
     * then returns null.
     */
    private final HashMap<String, SoftReference<Bitmap>> softCache = new HashMap<String, SoftReference<Bitmap>>();

    @Override
    public final Bitmap get(String url) {
        // Call only for keys where contains is true, because an absent key has no reference to
        // dereference.
        return softCache.get(url).get();
    }

    @Override
    public final void put(String url, Bitmap bitmap) {
        softCache.put(url, new SoftReference<Bitmap>(bitmap));
    }

    @Override
    public final boolean contains(String url) {
        return softCache.containsKey(url);
    }
}
