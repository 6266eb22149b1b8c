/*
 * Listens for a broadcast and, only while the Gallery61590_Content screen's settingWallpaper flag
 * is true, shows the wallpaper_set_successfully string as a long toast and has that screen remove
 * its wallpaper progress dialog fragment.
 */
package com.mivorio.dev522446.app482328;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery61590ContentWallpaperReceiver extends BroadcastReceiver {

    final Gallery61590_Content content;

    Gallery61590ContentWallpaperReceiver(Gallery61590_Content content) {
        this.content = content;
    }

    /**
     * The intent is never inspected, so the flag alone decides whether anything happens.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {

        // Get reference to activity
        Gallery61590_Content content = this.content;

        // If activity is in correct state
        if (content.settingWallpaper) {

            // Display toast
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG)
                    .show();

            // Remove wallpaper progress dialog
            content.removeWallpaperProgressDialogFragment();
        }
    }
}
