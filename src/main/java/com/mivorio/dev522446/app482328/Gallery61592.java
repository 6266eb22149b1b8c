/*
 * Shows a grid of thumbnails for one gallery's bundled photos, sizing cells from the display, and
 * hands taps to IndexItemClickListener and long presses to a context menu with wallpaper and share
 * actions. The long-pressed grid position travels as the menu item id into onContextItemSelected.
 * For a wallpaper, older platforms without chooser support get the asset written directly.
 * Otherwise saveImage copies it under a unique name into a public Pictures subfolder, its
 * MediaStore row is found or inserted, and a "set as" chooser opens, falling back to
 * WallpaperHelper or a direct write when no activity handles it. settingWallpaper marks a direct
 * write and is cleared on failure or by hideLoadingIndicator.
 */
package com.mivorio.dev522446.app482328;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Index screen of gallery 61592: a grid of its thumbnails, as Gallery61588.
 */
public class Gallery61592 extends SherlockActivity {

	/**
	 * Static and shared by every instance; only consulted for the home-as-up setting in onCreate.
	 */
	private static ThemeHelper themeHelper = new ThemeHelper();
	/**
	 * -1 means unresolved; onCreate resolves it and onStart reapplies the bar theme from it.
	 */
	int themeIndex = -1;

	/**
	 * When false, the wallpaper item is not added and a group 1 selection does nothing.
	 */
	private boolean wallpaperAllowed = !FeatureFlags.isWallpaperDisabled();
	/**
	 * Only assigned here, so the share item is always offered and the grid always registers a
	 * context menu.
	 */
	private boolean shareAllowed = true;
	/**
	 * True during a direct WallpaperManager write; setWallpaperStream raises it and its failure
	 * branch or hideLoadingIndicator clears it.
	 */
	boolean settingWallpaper = false;
	/**
	 * Registered for wallpaper-changed broadcasts in onCreate and unregistered in onDestroy.
	 */
	private final BroadcastReceiver wallpaperChangeReceiver = new WallpaperSetReceiver(this);

	/**
	 * Cell edge in pixels; stays 0 until onCreate computes it from the display.
	 */
	int thumbnailSize = 0;
	private int numGridColumns = 0;

	/**
	 * Created in onCreate only when the grid view is found.
	 */
	IndexGridAdapter adapter;

	/**
	 * Saves photo photoIndex to the Pictures folder and asks the media scanner to pick it up.
	 */
	private Uri saveImage(final int photoIndex, final boolean asWallpaper) {
		final String photoPath = getPhotoPath(photoIndex);
		Uri savedImageUri = null;
		// An empty path from getPhotoPath skips all work and null is returned.
		if (photoPath != "") {
			Uri photoFileUri = Uri.parse(photoPath);
			if (photoFileUri != null) {
				// The last path segment is the file name, so ".../beach.jpg" gives "beach.jpg".
				String fileName = photoFileUri.getLastPathSegment();
				String extension = fileName.substring(fileName.lastIndexOf("."));
				String baseFileName;
				// Wallpaper copies use the base name "wallpaper" with the photo's extension; other
				// saves take the file name as base, and an empty name falls back to ".jpg".
				if (asWallpaper) {
					if (fileName != null && !"".equals(fileName)) {
						extension = fileName.substring(fileName.lastIndexOf("."));
						baseFileName = "wallpaper";
					} else {
						baseFileName = "wallpaper";
						extension = ".jpg";
					}
				} else {
					if (fileName != null && !"".equals(fileName)) {
						baseFileName = fileName;
					} else {
						baseFileName = "image";
						extension = ".jpg";
					}
				}
				File mediaStorageDir;
				// FROYO and later ask the platform for the public Pictures directory; older
				// releases build a Pictures path under external storage by hand.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
							Environment.DIRECTORY_PICTURES), File.separator + "\u0645\u0644\u0627\u0628\u0633 \u0628\u0646\u0627\u062a 2016");
				} else {
					mediaStorageDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" +
							File.separator + "\u0645\u0644\u0627\u0628\u0633 \u0628\u0646\u0627\u062a 2016");
				}
				if (!mediaStorageDir.exists()) {
					mediaStorageDir.mkdirs();
				}
				String destinationFilePath = mediaStorageDir.getAbsolutePath();
				if (destinationFilePath != null) {
					destinationFilePath = uniqueFilePath(destinationFilePath, baseFileName, extension);
				}
				if (destinationFilePath != null) {
					savedImageUri = Uri.parse(destinationFilePath);
				}
				File savedImageFile = null;
				if (savedImageUri != null) {
					savedImageFile = new File(savedImageUri.getPath());
				}
				if (savedImageFile != null) {
					try {
						// Copies through the asset's file descriptor; the scan broadcast is sent
						// only after the copy has succeeded.
						copyAsset(getResources().getAssets().openFd(photoPath), savedImageFile);
						sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, savedImageUri));
					} catch (IOException e) {
						e.printStackTrace();
						// A partial copy is deleted, so that nothing registers or offers it.
						savedImageFile.delete();
					}
				}
			}
		}
		// Null only when the path was empty; after a failed copy the URI still names the deleted
		// file.
		return savedImageUri;
	}

	/**
	 * An empty entry in the file array yields "", which callers treat as no photo; otherwise the
	 * entry is appended to the gallery's asset folder, and an index outside the array throws.
	 */
	private String getPhotoPath(final int photoIndex) {
		String photoPath = "";
		String[] fileArray = getResources().getStringArray(R.array.Gallery61592_photo_files);
		if (fileArray[photoIndex] != "") {
			photoPath = "Gallery61592/gallery_482328_522446_61592/" + fileArray[photoIndex];
		}
		return photoPath;
	}

	/**
	 * A "file://" path under basePath that no existing file uses: name, name1, name2, ...
	 */
	private static String uniqueFilePath(final String basePath, final String baseFileName, final String extension) {
		String fileName = baseFileName + extension;
		File file = new File(basePath, fileName);
		int numToAppend = 0;
		// With wallpaper.jpg and wallpaper1.jpg present, the loop stops at numToAppend 2 and the
		// name becomes wallpaper2.jpg.
		while (file.exists()) {
			numToAppend++;
			fileName = baseFileName + numToAppend + extension;
			file = new File(basePath, fileName);
		}
		return "file://" + basePath + File.separator + fileName;
	}

	/**
	 * Copies an asset to targetFile.
	 */
	private static void copyAsset(AssetFileDescriptor source, final File targetFile) throws IOException {
		InputStream inStream = null;
		OutputStream outStream = null;
		// Both streams are closed in finally even when the copy throws; the IOException still
		// reaches the caller, which deletes the partial file.
		try {
			byte[] buffer = new byte[8192];
			// Both sides are buffered, and data moves in 8 KB chunks until read returns -1.
			inStream = new BufferedInputStream(source.createInputStream());
			outStream = new BufferedOutputStream(new FileOutputStream(targetFile));
			for (int n; (n = inStream.read(buffer)) != -1;) {
				outStream.write(buffer, 0, n);
			}
		} finally {
			if (inStream != null) {
				inStream.close();
			}
			if (outStream != null) {
				outStream.close();
			}
		}
	}

	/**
	 * Ends the wallpaper progress state once the wallpaper-changed broadcast has arrived.
	 */
	void hideLoadingIndicator() {
		settingWallpaper = false;
	}

	/**
	 * Sets the asset as wallpaper directly; a failure clears the progress state and shows a toast.
	 */
	private void setWallpaperStream(final String photoPath) {
		try {
			// Raised before opening the asset so the flag stays up through the write; only the
			// IOException branch clears it here.
			settingWallpaper = true;
			InputStream photoAsset = getResources().getAssets().open(photoPath);
			try {
				WallpaperManager.getInstance(this).setStream(photoAsset);
			} finally {
				photoAsset.close();
			}
		} catch (IOException e) {
			settingWallpaper = false;
			Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onBackPressed() {
		// The helper runs before super, which finishes the activity.
		ActivityLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public boolean onContextItemSelected(final MenuItem menu) {
		// The item id is the grid position; group 1 is wallpaper, 2 nothing, 3 share.
		final int photoIndex = menu.getItemId();
		// An item id of -1 carries no grid position, so the platform handles it.
		if (photoIndex == -1) {
			return super.onContextItemSelected(menu);
		}
		switch (menu.getGroupId()) {
			case 1: {
				// With wallpapers disabled the path is empty and the selection is consumed without
				// action.
				final String photoPath = wallpaperAllowed ? getPhotoPath(photoIndex) : "";
				if (photoPath == "") {
					return true;
				}
				// Below GINGERBREAD and without chooser support, the asset is written directly and
				// nothing is copied to storage.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperHelper.supportsSetAsChooser()) {
					setWallpaperStream(photoPath);
					return true;
				}
				// The "file:" URI from saveImage gives the copy's filesystem path through getPath.
				final File photoFile = new File(saveImage(photoIndex, true).getPath());
				final String photoFileString = photoFile.getAbsolutePath();
				Uri imageUri = null;
				// Looks up an image row whose DATA column equals the copy's path; the scan
				// broadcast is asynchronous, so the row may not exist yet.
				Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? ",
						new String[] { photoFileString }, null);
				if (cursor != null && cursor.moveToFirst()) {
					int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
					// An _ID of 42 gives the images collection URI ending in "/42".
					imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
				} else if (photoFile.exists()) {
					ContentValues values = new ContentValues();
					values.put(MediaStore.Images.Media.DATA, photoFileString);
					imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				}
				if (cursor != null) {
					cursor.close();
				}
				// A null URI, from a failed copy or insert, ends the action with no message.
				if (imageUri != null) {
					Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
					intent.setDataAndType(imageUri, "image/*");
					intent.putExtra("mimeType", "image/*");
					Intent intentChooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
					intentChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					try {
						startActivity(intentChooser);
					} catch (ActivityNotFoundException e) {
						// When no activity handles the chooser, WallpaperHelper's alternative is
						// tried before a direct write.
						if (WallpaperHelper.hasAlternative()) {
							WallpaperHelper.showAlternative(this);
						} else {
							setWallpaperStream(photoPath);
						}
					}
				}
				return true;
			}
			// Group 2 is consumed without any action.
			case 2:
				return true;
			case 3: {
				final String photoPath = shareAllowed ? getPhotoPath(photoIndex) : "";
				if (photoPath != "") {
					Intent sendIntent = new Intent(Intent.ACTION_SEND);
					// The type is always image/jpeg whatever the extension; the stream URI names
					// the app's asset provider plus the asset path, so nothing is copied for
					// sharing.
					sendIntent.setType("image/jpeg");
					sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(
							"content://com.mivorio.dev522446.app482328.provider.FileAssetProvider/" + photoPath));
					startActivity(Intent.createChooser(sendIntent, getString(R.string.share_using)));
				}
				return true;
			}
			default:
				return super.onContextItemSelected(menu);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_index_gallery61592);

		// Unregistered in onDestroy.
		registerReceiver(wallpaperChangeReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));

		if (themeIndex == -1) {
			themeIndex = ActionBarHelper.getThemeIndex(this);
		}

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupActionBar(actionBar, false, themeHelper.shouldUseHomeAsUp(this, "classic"));
			ActionBarHelper.applyActivityTheme(this, actionBar, themeIndex);
		}

		GridView gridView = (GridView) findViewById(R.id.gridview);
		if (gridView != null) {
			Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			// A third of the shorter side, then as many columns as cover the width, less 4 pixels each.
			thumbnailSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
			numGridColumns = display.getWidth() / thumbnailSize;
			// Rounds the column count up when the width is not a whole multiple: on 1000 by 700
			// the edge is min(333, 233) = 233, 1000 / 233 = 4 is below 4.29 so there are 5
			// columns, and the edge becomes 1000 / 5 - 4 = 196.
			if ((double) numGridColumns < (double) display.getWidth() / (double) thumbnailSize) {
				numGridColumns++;
			}
			thumbnailSize = (display.getWidth() / numGridColumns) - 4;

			adapter = new IndexGridAdapter(this, this);
			gridView.setNumColumns(numGridColumns);
			gridView.setAdapter(adapter);
			// shareAllowed stays true, so this registration always happens.
			if (wallpaperAllowed || shareAllowed) {
				registerForContextMenu(gridView);
			}

			// Taps are handed to IndexItemClickListener, while long presses open the context menu.
			gridView.setOnItemClickListener(new IndexItemClickListener(this));
		}

		ActivityLifecycleHelper.onCreate(this, (LinearLayout) findViewById(R.id.contentLayout));
		AnalyticsHelper.init(this);
	}

	@Override
	public void onCreateContextMenu(final ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, view, menuInfo);
		menu.setHeaderTitle(R.string.photo_context_menu_title);
		// The menu is registered on the grid, so the info is an AdapterContextMenuInfo whose
		// position becomes each item's id.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		if (wallpaperAllowed) {
			menu.add(1, info.position, 0, R.string.photo_context_menu_wallpaper);
		}
		if (shareAllowed) {
			menu.add(3, info.position, 0, R.string.photo_context_menu_share);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialog id 0 is built by DialogFactory; any other id goes to the platform.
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
		// Unregistered after super.onDestroy, pairing the registration in onCreate.
		unregisterReceiver(wallpaperChangeReceiver);
	}

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		// The helper gets the first chance; super only sees items it did not handle.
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
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onStart(this);
		// The bar theme is reapplied at every start from the index resolved in onCreate.
		ActionBarHelper.applyActionBarTheme(getSupportActionBar(), themeIndex);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onStop(this);
	}
}
