/*
 * Listens for a broadcast and, only while the Gallery61588 activity's settingWallpaper flag is
 * true, shows the wallpaper_set_successfully string as a long toast and has the activity remove
 * its wallpaper progress dialog fragment.
 */
package com.mivorio.dev522446.app482328;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery61588WallpaperReceiver extends BroadcastReceiver {

    final Gallery61588 gallery;

    Gallery61588WallpaperReceiver(Gallery61588 gallery) {
        this.gallery = gallery;
    }

    /**
     * The intent's contents are ignored, so the flag alone decides whether anything happens.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {

        // Get reference to activity
        Gallery61588 gallery = this.gallery;

        // If activity is in correct state
        if (gallery.settingWallpaper) {

            // Display toast
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG)
                    .show();

            // Remove wallpaper progress dialog
            gallery.removeWallpaperProgressDialogFragment();
        }
    }
}
