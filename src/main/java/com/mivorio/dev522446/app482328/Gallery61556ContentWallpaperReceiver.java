/*
 * A broadcast receiver tied to one content screen. While that screen has flagged a wallpaper
 * change in progress, any broadcast it gets shows a success toast and removes the screen's
 * wallpaper progress dialog.
 */
package com.mivorio.dev522446.app482328;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery61556ContentWallpaperReceiver extends BroadcastReceiver {
    final Gallery61556_Content content;

    Gallery61556ContentWallpaperReceiver(Gallery61556_Content content) {
        this.content = content;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (content.settingWallpaper) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            content.removeWallpaperProgressDialogFragment();
        }
    }
}
