/*
 * On any broadcast it shows the wallpaper success toast and hides the content screen's loading
 * indicator. It does this only while settingWallpaper is set, and it does not clear that flag
 * here.
 */
package com.mivorio.dev522446.app482328;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperSetContentReceiver extends BroadcastReceiver {

	final Gallery61592_Content content;
	WallpaperSetContentReceiver(Gallery61592_Content content){
		this.content = content;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if(content.settingWallpaper) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			content.hideLoadingIndicator();
		}
	}


}
