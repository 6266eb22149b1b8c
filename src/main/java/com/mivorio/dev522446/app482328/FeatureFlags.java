package com.mivorio.dev522446.app482328;

/**
 * Switches for optional screen features.
 */
public final class FeatureFlags {
    public static boolean isWallpaperDisabled() {
        return false;
    }
}
