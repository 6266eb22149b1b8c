/*
 * Shows a grid of photos bundled in the app's assets and, through a long-press context menu, lets
 * the user set one as wallpaper or share it. onCreate sizes the grid cells from the display,
 * attaches the grid adapter and click listener, and registers a receiver for wallpaper-changed
 * broadcasts, which onDestroy unregisters. Each menu item carries the photo's grid position as its
 * item id and the action as its group id (1 for wallpaper, 3 for share), and onContextItemSelected
 * dispatches on these. Setting a wallpaper either streams the asset straight to WallpaperManager,
 * or copies it to public Pictures storage with saveImage, resolves a MediaStore URI for the copy
 * and offers a "set as" chooser.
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

public class Gallery61588 extends SherlockActivity {
	
	/**
	 * Static, so one instance serves every instance of this activity; onCreate uses it to decide
	 * whether the action bar shows home-as-up.
	 */
	private static ThemeHelper themeHelper = new ThemeHelper();
	 /**
	  * -1 means the theme is not yet resolved; onCreate fills it in once and onStart reapplies it
	  * to the action bar on every start.
	  */
	 int themeIndex = -1;

	private int cachedIndex = -1;
	/**
	 * Read once, when the instance is constructed; it decides whether the wallpaper menu entry is
	 * added and whether group 1 does anything.
	 */
	private boolean wallpaperAllowed = !FeatureFlags.isWallpaperDisabled();
	private boolean shareAllowed = true;
	/**
	 * Set just before the asset is streamed to WallpaperManager, and cleared when that fails or
	 * when removeWallpaperProgressDialogFragment runs.
	 */
	boolean settingWallpaper = false;
	private final BroadcastReceiver wallpaperChangeReceiver = new Gallery61588WallpaperReceiver(this);

	/**
	 * Cell edge in pixels, computed in onCreate; it stays 0 if the layout has no grid view.
	 */
	int mGalleryItemSize = 0;
	private int mNumGridColumns = 0;


	/**
	 * Created in onCreate, and only when the layout contains the grid view.
	 */
	Gallery61588GridAdapter adapter;

	/**
	 * Save image to the file system and ask the media scanner to pick it up.
	 *
	 * @param photoIndex - Photo to save
	 * @param asWallpaper - Save with a name that will allow the image to be copied as wallpaper
	 * 
	 * @return URI of saved file
	 */
	private Uri saveImage(final int photoIndex, final boolean asWallpaper) {
		/* First we need to get the file name and extension */
		final String photoPath = getPhotoPath(photoIndex);
		Uri savedImageUri = null;
		if (photoPath != "") {
			Uri photoFileUri = Uri.parse(photoPath);
			if (photoFileUri != null) {
				String fileName = photoFileUri.getLastPathSegment();
				// The extension keeps its dot: a last segment of rose.jpg gives .jpg.
				String extension = fileName.substring(fileName.lastIndexOf("."));
				String baseFileName;
				/* Choose the file name depending on usage */
				if (asWallpaper) {
					if (fileName != null && !"".equals(fileName)) {
						extension = fileName.substring(fileName.lastIndexOf("."));
						// Wallpaper copies all share the base name wallpaper, so repeated saves
						// become wallpaper.jpg, wallpaper1.jpg and so on through uniqueFilePath.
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
				/* Now we create the destination folder (if it does not exist already) */
	         	File mediaStorageDir;
	         	// getExternalStoragePublicDirectory exists from Froyo on; older builds assemble
	         	// the same Pictures subfolder by hand from the external storage root.
	         	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
	         		mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
	                    		Environment.DIRECTORY_PICTURES), File.separator + "\u0645\u0644\u0627\u0628\u0633 \u0628\u0646\u0627\u062a 2016");
	         	} else {
	         		mediaStorageDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" +
	         				File.separator + "\u0645\u0644\u0627\u0628\u0633 \u0628\u0646\u0627\u062a 2016");
	         	}
	         	// mkdirs also creates any missing parent folders.
	         	if (! mediaStorageDir.exists()){
	         		mediaStorageDir.mkdirs();
	         	}
	         	/*  Finally we attempt to create a unique file name */
	         	String destinationFilePath = mediaStorageDir.getAbsolutePath();
	         	if (destinationFilePath != null) {
	         		destinationFilePath = uniqueFilePath(destinationFilePath, baseFileName, extension);
	         	}
	        	if (destinationFilePath != null) {
	        		// The URI is set before the copy runs. It is still returned if the copy
	        		// throws, with the partial file deleted so that nothing registers or offers it,
	        		// and is null only when no destination path was built.
	        		savedImageUri = Uri.parse(destinationFilePath);
	        	}
        		File savedImageFile = null;
        		if (savedImageUri != null) {
        			savedImageFile = new File(savedImageUri.getPath());
        		}
        		if (savedImageFile != null) {
	        		try {
	        			// openFd reads the asset from the APK; the bytes go to the unique
	        			// destination file.
	        			copyAsset(getResources().getAssets().openFd(photoPath), savedImageFile);
	        			// Asks the media scanner to index the new file so it appears in gallery
	        			// apps and in the MediaStore query made when setting wallpaper.
	        			sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, savedImageUri));
	        		} catch (IOException e) {
	        			e.printStackTrace();
	        			savedImageFile.delete();
	        		}
        		}
			}
		}
		return savedImageUri;
	}

	/**
	 * Maps a grid position to an asset path by looking up the bundled file-name array and
	 * prefixing the fixed asset folder; an empty array entry yields an empty path, and a position
	 * outside the array throws.
	 */
	private String getPhotoPath(final int photoIndex) {
		String photoPath = "";
		String[] fileArray = getResources().getStringArray(R.array.Gallery61588_photo_files);
		if (fileArray[photoIndex] != "") {
			photoPath = "Gallery61588/gallery_482328_522446_61588/" + fileArray[photoIndex];
		}
		return photoPath;
	}

	/**
	 * Find a unique name and path for a file.
	 *
	 * @param basePath Path to the base directory where the file will be saved
	 * @param baseFileName File name to try to use for the file (a modified
	 * version may get selected)
	 * @param extension File extension to append to the file name
	 * 
	 * @return The unique path name for the file including file's name. The
	 * path is prepended by "file://".
	 */
	private static String uniqueFilePath(final String basePath, final String baseFileName, final String extension) {
		String fileName = baseFileName + extension;
		File file = new File(basePath, fileName);
		int numToAppend = 0;
		// Probes numbered names until one is free: if wallpaper.jpg and wallpaper1.jpg both exist,
		// the loop stops at wallpaper2.jpg.
		while (file.exists()) {
         	numToAppend++;
        	fileName = baseFileName + numToAppend + extension;
        	file = new File(basePath, fileName);
		}
        return "file://" + basePath + File.separator + fileName;
	}

	/**
	 * Save a source file from assets to the file system.
	 *
	 * @param source AssetFileDescriptor of the source file in assets
	 * @param targetFile Destination file
	 */
	private static void copyAsset(AssetFileDescriptor source, final File targetFile) throws IOException {
		InputStream inStream = null;
		OutputStream outStream = null;
		try {
			// Copies in 8 KB chunks; read returns -1 at end of stream, which ends the loop.
			byte[] buffer = new byte[8192];
			inStream = new BufferedInputStream(source.createInputStream());
			outStream = new BufferedOutputStream(new FileOutputStream(targetFile));
			for (int n; (n = inStream.read(buffer)) != -1;) {
				outStream.write(buffer, 0, n);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			// Closing the output stream flushes its buffered bytes, so a failure here is rethrown
			// like a copy failure and the caller deletes the partial file.
			try {
				if (inStream != null) {
					inStream.close();
				}
				if (outStream != null) {
					outStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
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
	public void onBackPressed() {
		// The helper runs before the default handling, which finishes the activity.
		ActivityLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public boolean onContextItemSelected(final MenuItem menu) {
		boolean handled = false;
		Uri imageUri = null;
		Intent shareIntent = null;
		// onCreateContextMenu stores the grid position as the item id and picks the action through
		// the group id.
		final int photoIndex = menu.getItemId();
		if (photoIndex != -1) {
			switch (menu.getGroupId()) {
				case 1: {
					if (wallpaperAllowed) {
						// Before Gingerbread, and without support for a set-as chooser, the asset
						// is streamed straight to WallpaperManager; on an IOException the flag is
						// cleared and a toast reports the failure.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperHelper.supportsSetAsChooser()) {
							final String photoPath = getPhotoPath(photoIndex);
							if (photoPath != "") {
								try {
									settingWallpaper = true;
									InputStream photoAsset = getResources().getAssets().open(photoPath);
									try {
										WallpaperManager.getInstance(Gallery61588.this).setStream(photoAsset);
									} finally {
										photoAsset.close();
									}
								} catch (IOException e) {
									settingWallpaper = false;
									Toast.makeText(this, R.string.failed_to_set_wallpaper,
											Toast.LENGTH_LONG).show();
								}
							}
						} else {
							if (wallpaperAllowed) {
								final String photoPath = getPhotoPath(photoIndex);
								if (photoPath != "") {
									// wallpaperAllowed is true on this path, so the copy is saved
									// under the wallpaper base name.
									final Uri photoUri = saveImage(photoIndex, wallpaperAllowed);
									final File photoFile = new File(photoUri.getPath());
									final String photoFileString = photoFile.getAbsolutePath();
	
									// Looks up an existing MediaStore row whose DATA column equals
									// the copy's absolute path, so that a file already indexed by
									// the scanner is reused rather than inserted twice.
									Cursor cursor = getContentResolver().query(
											MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
											new String[] { MediaStore.Images.Media._ID },
											MediaStore.Images.Media.DATA + "=? ",
											new String[] { photoFileString }, null);
									if (cursor != null && cursor.moveToFirst()) {
										// The row id is appended to the images content URI; an id
										// of 42 gives that URI followed by /42.
										int id = cursor.getInt(cursor
												.getColumnIndex(MediaStore.MediaColumns._ID));
										imageUri = Uri
												.withAppendedPath(
														MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
														"" + id);
									} else if (photoFile.exists()) {
										// When the scanner has not indexed the file yet but it
										// exists, a new row pointing at its path is inserted and
										// the returned URI is used.
										ContentValues values = new ContentValues();
										values.put(MediaStore.Images.Media.DATA, photoFileString);
										imageUri = getContentResolver().insert(
												MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
									}
									if (cursor != null) {
										cursor.close();
									}
	
									if (imageUri != null) {
										Intent intent = new Intent(
												Intent.ACTION_ATTACH_DATA);
										// ACTION_ATTACH_DATA with an image type is the intent that
										// "set as" targets such as wallpaper pickers answer; the
										// type is also passed as a mimeType extra.
										intent.setDataAndType(imageUri, "image/*");
										intent.putExtra("mimeType", "image/*");
										Intent intentChooser = Intent.createChooser(intent,
												getString(R.string.set_as_chooser_title));

										// The chooser is started with NEW_TASK, so the chosen
										// target runs in its own task.
										intentChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										try {
											startActivity(intentChooser);
										} catch (ActivityNotFoundException e) {
											// No activity handles the chooser: fall back to setting the wallpaper directly
											if (WallpaperHelper.hasAlternative()) {
												// When the helper offers an alternative it is shown,
												// and the direct WallpaperManager path below is
												// skipped.
												WallpaperHelper.showAlternative(this);
											} else {
												try {
													if (photoPath != "") {
														try {
															settingWallpaper = true;
															InputStream photoAsset = getResources().getAssets().open(photoPath);
															try {
																WallpaperManager.getInstance(Gallery61588.this).setStream(photoAsset);
															} finally {
																photoAsset.close();
															}
														} catch (IOException backupFailException) {
															settingWallpaper = false;
															Toast.makeText(this, R.string.failed_to_set_wallpaper,
																	Toast.LENGTH_LONG).show();
														}
													}
												} catch (NullPointerException backupNullPointerException) {
												}
											}
										}
									}
								}
							}
						}
					}
					handled = true;
					break;
				}
				// This activity never adds a group 2 item, but one arriving here is still reported
				// as handled.
				case 2: {
					handled = true;
					break;
				}
				case 3: {
					if (shareAllowed) {
						if (shareAllowed) {
							Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
							sendIntent.setType("image/jpeg");
							final String photoPath = getPhotoPath(photoIndex);
							if (photoPath != "") {
								// Points at the asset path under the app's FileAssetProvider
								// authority rather than at a saved copy, so sharing writes nothing
								// to external storage.
								final Uri photoUri = Uri.parse("content://com.mivorio.dev522446.app482328.provider.FileAssetProvider/" + photoPath);
								sendIntent.putExtra(Intent.EXTRA_STREAM, photoUri);
								shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_using));
							}
						}
						if (shareIntent != null) {
							startActivity(shareIntent);
						}
					}
					handled = true;
					break;
				}
				default: {
					// Item groups this activity does not use go to the default handling.
					handled = super.onContextItemSelected(menu);
					break;
				}
			}
		} else {
			handled = super.onContextItemSelected(menu);
		}
		return handled;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_index_gallery61588);

		// Registered before the UI is built; onDestroy unregisters this same receiver instance.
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
			// A cell is one third of the shorter screen side: on a 480x800 display, min(160, 266)
			// gives 160, and 480 / 160 gives 3 columns.
			mGalleryItemSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
			mNumGridColumns = display.getWidth() / mGalleryItemSize;
			// Rounds the column count up when the width is not a multiple of the cell: a width of
			// 500 with 160-pixel cells gives 3 < 3.125, so 4 columns.
			if ((double) mNumGridColumns < (double) display.getWidth() / (double) mGalleryItemSize) {
				mNumGridColumns++;
			}
			// The cell is refit to the final column count less 4 pixels: 500 / 4 - 4 gives 121,
			// and 480 / 3 - 4 gives 156.
			mGalleryItemSize = (display.getWidth() / mNumGridColumns) - 4;

			adapter = new Gallery61588GridAdapter(this, this);
			gridView.setNumColumns(mNumGridColumns);
			gridView.setAdapter(adapter);
			if (wallpaperAllowed || shareAllowed) {
				// The context menu is registered only when at least one of its actions can be
				// offered.
				registerForContextMenu(gridView);
			}

			gridView.setOnItemClickListener(new Gallery61588ItemClickListener(this));
		}

		ActivityLifecycleHelper.onCreate(this, (LinearLayout) findViewById(R.id.contentLayout));
		AnalyticsHelper.init(this);
	}
	
	@Override
	public void onCreateContextMenu(final ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, view, menuInfo);
		menu.setHeaderTitle(R.string.photo_context_menu_title);
		// Grid views supply AdapterContextMenuInfo, whose position becomes each item's id.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		if (wallpaperAllowed) {
			// Group 1 selects the wallpaper action and group 3 the share action in
			// onContextItemSelected.
			menu.add(1, info.position, 0, R.string.photo_context_menu_wallpaper);
		}
		if (shareAllowed) {
			menu.add(3, info.position, 0, R.string.photo_context_menu_share);
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0: {
			// Dialog id 0 is built by DialogFactory; other ids go to the default handling.
			dialog = DialogFactory.createDialog(this);
			break;
		}
		default: {
			dialog = super.onCreateDialog(id);
			break;
		}
		}
		return dialog;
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
		// The receiver is unregistered after the default teardown has run.
		unregisterReceiver(wallpaperChangeReceiver);
	}

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		// The helper gets the first chance at the item, and the default handling runs only when it
		// returns false.
		return ActionBarHelper.handleOptionsItemSelected(this, item) || super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		ActivityLifecycleHelper.onPause(this);
		super.onPause();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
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
		// The theme resolved in onCreate is reapplied to the action bar each time the activity
		// starts.
		ActionBarHelper.applyActionBarTheme(getSupportActionBar(), themeIndex);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onStop(this);
	}
}
