/*
 * Pages through one gallery's photos in a PhotoViewPager, opening at the "index_position" extra,
 * and offers the current photo through a context menu to set as wallpaper or to share.
 * setWallpaper saves a copy to the public Pictures folder with saveImage, resolves a MediaStore
 * URI for it and starts a "set as" chooser, falling back to WallpaperManager when no app accepts
 * it. The overlay flag set through setPanelVisible is written in onSaveInstanceState and read back
 * in onCreate. A wallpaper-change receiver registered in onCreate is removed in onDestroy.
 */
package com.mivorio.dev522446.app482328;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Photo viewer of Gallery61588: swipes through the photos, starting at the one tapped in the grid.
 */
public class Gallery61588_Content extends SherlockFragmentActivity implements PhotoViewerFragment.Host {

	private static ThemeHelper themeHelper = new ThemeHelper();
	int themeIndex = -1;

	private final boolean wallpaperAllowed = !FeatureFlags.isWallpaperDisabled();
	/**
	 * Raised only for the direct setStream fallback in setWallpaper; cleared there on an
	 * IOException or by removeWallpaperProgressDialogFragment.
	 */
	boolean settingWallpaper = false;
	/**
	 * Built with this activity; it listens for ACTION_WALLPAPER_CHANGED only while registered.
	 */
	private final BroadcastReceiver wallpaperChangeReceiver = new Gallery61588ContentWallpaperReceiver(this);

	/** Whether the pages show their title and caption; new pages are created with it. */
	boolean visible = true;
	/** Handed to every page: how far a photo zooms, as a multiple of its fitted size. */
	float viewerOption = 3F;
	PhotoViewPager pager;

	/**
	 * Appends the array entry at photoIndex to the gallery's asset folder; an index outside the
	 * array throws ArrayIndexOutOfBoundsException.
	 */
	private String getPhotoPath(final int photoIndex) {
		return "Gallery61588/gallery_482328_522446_61588/"
				+ getResources().getStringArray(R.array.Gallery61588_photo_files)[photoIndex];
	}

	/**
	 * Copies the photo to the Pictures folder as "wallpaper" (numbered if taken) and asks the media
	 * scanner to pick it up.
	 */
	private File saveImage(final String photoPath) {
		// The extension keeps its dot: for ".../x.jpg" it is ".jpg", so the first candidate name
		// is "wallpaper.jpg".
		String extension = photoPath.substring(photoPath.lastIndexOf("."));
		File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"\u0645\u0644\u0627\u0628\u0633 \u0628\u0646\u0627\u062a 2016");
		mediaStorageDir.mkdirs();
		File file = new File(mediaStorageDir, "wallpaper" + extension);
		// The suffix starts at 1, so names run "wallpaper.jpg", "wallpaper1.jpg", "wallpaper2.jpg"
		// until one is free.
		for (int n = 1; file.exists(); n++) {
			file = new File(mediaStorageDir, "wallpaper" + n + extension);
		}
		try {
			InputStream inStream = getAssets().open(photoPath);
			OutputStream outStream = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			// Reads until read returns -1 at end of stream and writes only the n bytes each read
			// delivered.
			for (int n; (n = inStream.read(buffer)) != -1;) {
				outStream.write(buffer, 0, n);
			}
			inStream.close();
			outStream.close();
			// The scan is requested asynchronously, so MediaStore may not list the file yet when
			// setWallpaper queries it.
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
		} catch (IOException e) {
			e.printStackTrace();
			// A partial copy is deleted, so that nothing registers or offers it.
			file.delete();
		}
		// Returned even when the copy failed and the file was deleted; setWallpaper's exists()
		// check then skips inserting it.
		return file;
	}

	/**
	 * Offers the saved photo through the ATTACH_DATA chooser; where nothing takes it, sets the
	 * wallpaper directly.
	 */
	private void setWallpaper(final String photoPath) {
		final File photoFile = saveImage(photoPath);
		final String photoFileString = photoFile.getAbsolutePath();
		Uri imageUri = null;
		// Only _ID is projected, so column 0 below is the row id of the saved path if it has been
		// indexed.
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? ",
				new String[] { photoFileString }, null);
		if (cursor != null && cursor.moveToFirst()) {
			imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + cursor.getInt(0));
		} else if (photoFile.exists()) {
			// Without an indexed row, one is inserted so that a content URI exists for the
			// chooser.
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DATA, photoFileString);
			imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		}
		if (cursor != null) {
			cursor.close();
		}
		if (imageUri != null) {
			Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
			intent.setDataAndType(imageUri, "image/*");
			intent.putExtra("mimeType", "image/*");
			Intent intentChooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
			intentChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				startActivity(intentChooser);
			} catch (ActivityNotFoundException e) {
				// Reached when no app accepts ATTACH_DATA; the asset is then written straight to
				// the wallpaper.
				try {
					settingWallpaper = true;
					InputStream photoAsset = getAssets().open(photoPath);
					try {
						WallpaperManager.getInstance(this).setStream(photoAsset);
					} finally {
						photoAsset.close();
					}
				} catch (IOException ioe) {
					settingWallpaper = false;
					Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	/**
	 * Ends the wallpaper progress state once the wallpaper-changed broadcast has arrived.
	 */
	void removeWallpaperProgressDialogFragment() {
		settingWallpaper = false;
	}

	@Override
	public void setPanelVisible(boolean visible) {
		// Stores the flag only; onSaveInstanceState keeps it across recreation.
		this.visible = visible;
	}

	@Override
	public void onBackPressed() {
		ActivityLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}

	/**
	 * The item id is the photo on screen; group 1 sets it as wallpaper, group 3 shares it.
	 */
	@Override
	public boolean onContextItemSelected(final MenuItem menu) {
		switch (menu.getGroupId()) {
			case 1: {
				// The item id is the pager position taken when the menu opened.
				setWallpaper(getPhotoPath(menu.getItemId()));
				return true;
			}
			case 3: {
				final String photoPath = getPhotoPath(menu.getItemId());
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				// Always image/jpeg whatever the extension; the asset path is appended to the
				// FileAssetProvider content URI for the receiving app to read.
				sendIntent.setType("image/jpeg");
				sendIntent.putExtra(Intent.EXTRA_STREAM,
						Uri.parse("content://com.mivorio.dev522446.app482328.provider.FileAssetProvider/" + photoPath));
				startActivity(Intent.createChooser(sendIntent, getString(R.string.share_using)));
				return true;
			}
			default: {
				return super.onContextItemSelected(menu);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_viewer);
		if (savedInstanceState != null) {
			// Keeps the current value if the saved state has no "visible" key.
			visible = savedInstanceState.getBoolean("visible", visible);
		}

		// Registered here and unregistered in onDestroy; the two calls must stay paired.
		registerReceiver(wallpaperChangeReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));

		if (themeIndex == -1) {
			themeIndex = ActionBarHelper.getThemeIndex(this);
		}
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupActionBar(actionBar, false, themeHelper.shouldUseHomeAsUp(this, "classic"));
			ActionBarHelper.applyActivityTheme(this, actionBar, themeIndex);
		}

		pager = (PhotoViewPager) findViewById(R.id.pager);
		pager.setAdapter(new Gallery61588PagerAdapter(this, getSupportFragmentManager()));
		// Opens at the "index_position" extra, or at position 0 when the starting intent lacks it.
		pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));

		ActivityLifecycleHelper.onCreate(this, (LinearLayout) findViewById(R.id.contentLayout));
		AnalyticsHelper.init(this);
	}

	@Override
	public void onCreateContextMenu(final ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, view, menuInfo);
		menu.setHeaderTitle(R.string.photo_context_menu_title);
		if (wallpaperAllowed) {
			// Both items take the page index when the menu opens, so a later swipe doesn't change
			// which photo is acted on.
			menu.add(1, pager.getCurrentItem(), 0, R.string.photo_context_menu_wallpaper);
		}
		menu.add(3, pager.getCurrentItem(), 0, R.string.photo_context_menu_share);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialog id 0 is built by DialogFactory; all other ids go to the platform.
		return id == 0 ? DialogFactory.createDialog(this) : super.onCreateDialog(id);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		if (inflater != null) {
			inflater.inflate(R.menu.default_options_menu, menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		ActivityLifecycleHelper.onDestroy(this);
		super.onDestroy();
		// Runs after super.onDestroy and matches the one registration in onCreate.
		unregisterReceiver(wallpaperChangeReceiver);
	}

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		return ActionBarHelper.handleOptionsItemSelected(this, item) || super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		ActivityLifecycleHelper.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityLifecycleHelper.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Uses the same key that onCreate reads back.
		outState.putBoolean("visible", visible);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onStart(this);
		ActionBarHelper.applyActionBarTheme(getSupportActionBar(), themeIndex);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onStop(this);
	}
}
