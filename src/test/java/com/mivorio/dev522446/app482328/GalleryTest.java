/*
 * Robolectric tests for the Gallery61588 grid screen. Each test builds the activity through
 * create, start and resume, then acts on it: it reads the grid's cells, picks context menu items,
 * sends broadcasts or selects options items. It then checks the started intents, the saved files,
 * the toasts and the finishing state. Cells exist only once laidOutGrid has measured and laid out
 * the grid, so that call comes before any getChildAt. StartApp also uses the static helpers
 * laidOutGrid and awaitImage.
 */
package com.mivorio.dev522446.app482328;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

/** Gallery61588's grid screen, started as the manifest starts it. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * No window lays views out under Robolectric, so the grid is measured and laid out at exactly
     * 480x800 px here. Without this the GridView creates no child cells, and getChildAt returns
     * null.
     */
    static GridView laidOutGrid(android.app.Activity activity) {
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        return grid;
    }

    /**
     * Polls up to 200 times, 10 ms apart (about 2 s), and drains the main looper each time so a
     * thumbnail load that posts to the main thread can deliver its image. On timeout it returns
     * quietly, and the caller's assertion reports the failure.
     */
    static void awaitImage(ImageView view) throws InterruptedException {
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Copies the whole stream in 4096-byte chunks until read returns -1, then closes it. The
     * caller passes ownership of the stream.
     */
    static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1;) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** Opens the grid's context menu on a cell and selects the item of the given group. */
    static void selectContextItem(android.app.Activity activity, GridView grid, int position, int group) {
        // The internal builder stands in for the menu the framework would create, collecting
        // whatever items the activity adds.
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        // The cell's position is used as both the position and the row id of the menu info.
        activity.onCreateContextMenu(menu, grid,
                new AdapterView.AdapterContextMenuInfo(grid.getChildAt(position), position, position));
        MenuItem chosen = null;
        // If several items share the group, the last one found is kept. If none match, chosen
        // stays null and is still passed on.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getGroupId() == group) {
                chosen = menu.getItem(i);
            }
        }
        // Fails unless the activity reports the item as handled.
        assertTrue(activity.onContextItemSelected(chosen));
    }

    @Test
    public void gridShowsTheThumbnailsOfItsArray() throws Exception {
        Gallery61588 gallery = Robolectric.buildActivity(Gallery61588.class).setup().get();
        GridView grid = laidOutGrid(gallery);
        String[] thumbs = gallery.getResources().getStringArray(R.array.Gallery61588_photo_index_files);
        // Expects one adapter entry per name in the thumbnail string array.
        assertEquals(thumbs.length, grid.getAdapter().getCount());
        ImageView cell = (ImageView) grid.getChildAt(2).findViewById(R.id.thumbnail);
        awaitImage(cell);
        assertNotNull(cell.getDrawable());
        // Expects no tag left on the cell once its image has loaded.
        assertNull(cell.getTag());
        // Each cell is expected to be exactly the activity's mGalleryItemSize wide.
        assertEquals(gallery.mGalleryItemSize, cell.getLayoutParams().width);
    }

    @Test
    public void wallpaperFromContextMenuSavesThePhotoAndOffersIt() throws Exception {
        Gallery61588 gallery = Robolectric.buildActivity(Gallery61588.class).setup().get();
        GridView grid = laidOutGrid(gallery);
        // Group 1 on the second cell is the wallpaper item. getNextStartedActivity below removes
        // the intent it returns.
        selectContextItem(gallery, grid, 1, 1);
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("image/*", attach.getType());
        // The first photo saved into the media store is expected to get id 1.
        assertEquals("content://media/external/images/media/1", attach.getData().toString());

        // A second save of the same photo gets a numbered name, so the first is kept.
        selectContextItem(gallery, grid, 1, 1);
        // The photos land in a fixed folder under the public Pictures directory.
        File dir = new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_PICTURES), "\u0645\u0644\u0627\u0628\u0633 \u0628\u0646\u0627\u062a 2016");
        // Positions count from 0 but file names from 1, so cell 1 shows photo2.png.
        byte[] photo = read(gallery.getAssets().open("Gallery61588/gallery_482328_522446_61588/photo2.png"));
        assertArrayEquals(photo, read(new java.io.FileInputStream(new File(dir, "wallpaper.png"))));
        // The second save must not overwrite the first: both wallpaper.png and wallpaper1.png hold
        // the asset's exact bytes.
        assertArrayEquals(photo, read(new java.io.FileInputStream(new File(dir, "wallpaper1.png"))));
    }

    @Test
    public void shareSendsAUriThatOpensToThePhoto() throws Exception {
        Gallery61588 gallery = Robolectric.buildActivity(Gallery61588.class).setup().get();
        // Group 3 on the first cell is the share item.
        selectContextItem(gallery, laidOutGrid(gallery), 0, 3);
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the provider class's full name, and the path is the asset path of
        // photo1.png.
        assertEquals("content://com.mivorio.dev522446.app482328.provider.FileAssetProvider/"
                + "Gallery61588/gallery_482328_522446_61588/photo1.png", stream.toString());
        // Registers the provider under that authority so the content resolver can reach it in the
        // test.
        Robolectric.setupContentProvider(com.mivorio.dev522446.app482328.provider.FileAssetProvider.class,
                stream.getAuthority());
        byte[] shared = read(gallery.getContentResolver().openInputStream(stream));
        // substring(1) drops the URI path's leading slash to get the asset name.
        assertArrayEquals(read(gallery.getAssets().open(stream.getPath().substring(1))), shared);
        assertEquals("image/png", gallery.getContentResolver().getType(stream));
    }

    @Test
    public void wallpaperReceiverToastsOnlyWhileSettingWallpaper() {
        Gallery61588 gallery = Robolectric.buildActivity(Gallery61588.class).setup().get();
        // With settingWallpaper false, a wallpaper change must not show a toast.
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getLatestToast());

        // Setting the flag directly mimics a wallpaper set from the app; the receiver is expected
        // to toast once and clear the flag.
        gallery.settingWallpaper = true;
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        ShadowLooper.idleMainLooper();
        assertEquals(gallery.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(gallery.settingWallpaper);
    }

    @Test
    public void actionBarUpLeavesTheScreenAndDialogZeroIsBuilt() {
        ActivityController<Gallery61588> controller = Robolectric.buildActivity(Gallery61588.class).setup();
        Gallery61588 gallery = controller.get();
        assertTrue(gallery.getSupportActionBar().isShowing());
        assertNotNull(gallery.onCreateDialog(0));
        // A menu item with the android.R.id.home id stands for the action bar's Up button, which
        // is expected to finish the activity.
        assertTrue(gallery.onOptionsItemSelected(new com.actionbarsherlock.internal.view.menu.ActionMenuItem(
                gallery, 0, android.R.id.home, 0, 0, "Up")));
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void sampleSizeHalvesUntilTheImageFitsTheLimit() {
        // Only the bounds fields are filled, the way a decode with inJustDecodeBounds leaves them.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 4000;
        options.outHeight = 1000;
        assertEquals(4, ImageUtils.calculateSampleSize(options, 2048, 2048));
        options.outWidth = 1024;
        // A 1024x1000 image already fits a 1024x1024 limit, so no reduction is expected and the
        // sample size is 1.
        assertEquals(1, ImageUtils.calculateSampleSize(options, 1024, 1024));
    }
}
