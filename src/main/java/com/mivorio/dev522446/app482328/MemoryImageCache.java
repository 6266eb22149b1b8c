package com.mivorio.dev522446.app482328;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class MemoryImageCache implements ImageCache {
    /**
     * Values are soft references, so a key can stay present after its bitmap is reclaimed; get2
     * then returns null.
     */
    private final HashMap softCache = new HashMap();

    @Override
    public final Bitmap get2(String url) {
        // Call only for keys where contains is true, because an absent key has no reference to
        // dereference.
        return (Bitmap) ((SoftReference) softCache.get(url)).get();
    }

    @Override
    public final void put(String url, Bitmap bitmap) {
        softCache.put(url, new SoftReference(bitmap));
    }

    @Override
    public final boolean contains(String url) {
        return softCache.containsKey(url);
    }
}
