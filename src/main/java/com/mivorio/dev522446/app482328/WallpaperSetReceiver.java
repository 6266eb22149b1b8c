/*
 * Shows the wallpaper success toast and hides the gallery's loading indicator, but only while its
 * settingWallpaper flag is set; the flag is left unchanged.
 */
package com.mivorio.dev522446.app482328;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperSetReceiver extends BroadcastReceiver {

	final Gallery61592 gallery;
	WallpaperSetReceiver(Gallery61592 gallery){
		this.gallery = gallery;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if(gallery.settingWallpaper) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			gallery.hideLoadingIndicator();
		}
	}


}
