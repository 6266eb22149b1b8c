/*
 * A receiver for the gallery grid screen. While that screen's wallpaper flag is set, a broadcast
 * shows a success toast and removes its wallpaper progress dialog.
 */
package com.mivorio.dev522446.app482328;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery61556WallpaperReceiver extends BroadcastReceiver {
    final Gallery61556 gallery;

    Gallery61556WallpaperReceiver(Gallery61556 gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Broadcasts arriving when no wallpaper change is pending are ignored.
        if (gallery.settingWallpaper) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            gallery.removeWallpaperProgressDialogFragment();
        }
    }
}
