package com.mivorio.dev522446.app482328;

import android.app.Activity;

/**
 * Wallpaper paths besides the ATTACH_DATA chooser.
 */
public final class WallpaperHelper {
    /**
     * The ATTACH_DATA chooser is offered on every platform this app runs on.
     */
    public static boolean supportsSetAsChooser() {
        return true;
    }

    /**
     * There is no other wallpaper screen, so callers set the wallpaper themselves.
     */
    public static boolean hasAlternative() {
        return false;
    }

    public static void showAlternative(Activity activity) {
    }
}
