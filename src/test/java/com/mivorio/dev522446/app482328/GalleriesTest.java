/*
 * Robolectric tests of five gallery index screens and their wallpaper receivers. For each gallery,
 * the grid must list that gallery's own thumbnail array, show the second thumbnail decoded from
 * the matching asset, and open that gallery's viewer on the tapped photo; a wallpaper-changed
 * broadcast must raise a toast only in activities flagged as setting the wallpaper.
 */
package com.mivorio.dev522446.app482328;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The index screens of galleries 61556, 61557, 61590, 61591 and 61592. */
@RunWith(RobolectricTestRunner.class)
public class GalleriesTest {

    /** Starts the activity as the launcher does (MAIN/LAUNCHER from the manifest). */
    private static <T extends Activity> T start(Class<T> type) {
        // Uses the launcher's MAIN/LAUNCHER intent, so each activity starts as it would from the
        // home screen.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, main).setup().get();
    }

    @Test
    public void eachGalleryShowsItsOwnThumbnailsAndTapOpensItsViewerThere() throws Exception {
        // Parallel arrays: galleries[g] goes with arrays[g].
        Class<?>[] galleries = {Gallery61556.class, Gallery61557.class, Gallery61590.class,
                Gallery61591.class, Gallery61592.class};
        int[] arrays = {R.array.Gallery61556_photo_index_files, R.array.Gallery61557_photo_index_files,
                R.array.Gallery61590_photo_index_files, R.array.Gallery61591_photo_index_files,
                R.array.Gallery61592_photo_index_files};
        for (int g = 0; g < galleries.length; g++) {
            Activity activity = start(galleries[g].asSubclass(Activity.class));
            String name = galleries[g].getSimpleName();
            GridView grid = (GridView) activity.findViewById(R.id.gridview);
            String[] thumbs = activity.getResources().getStringArray(arrays[g]);
            assertEquals(name, thumbs.length, grid.getAdapter().getCount());
            grid.measure(480, 800);
            // Laying the grid out at 480 by 800 makes it create the cell views that getChildAt
            // reads.
            grid.layout(0, 0, 480, 800);
            ImageView cell = (ImageView) grid.getChildAt(1).findViewById(R.id.thumbnail);
            // Waits up to 100 rounds of 20 ms, idling the main looper each round so that a
            // delivered thumbnail can be set on the cell.
            for (int i = 0; i < 100 && cell.getDrawable() == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            assertNotNull(name, cell.getDrawable());
            // sameAs compares pixels; substring(7) drops "Gallery", so for Gallery61556 the asset
            // is Gallery61556/gallery_482328_522446_61556/ followed by the second thumbnail name.
            assertTrue(name, ((BitmapDrawable) cell.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeStream(
                    activity.getAssets().open(name + "/gallery_482328_522446_" + name.substring(7) + "/" + thumbs[1]))));
            grid.performItemClick(grid.getChildAt(1), 1, 1);
            ShadowLooper.idleMainLooper();
            Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
            // The viewer is the gallery's class name with _Content appended.
            assertEquals(galleries[g].getName() + "_Content", open.getComponent().getClassName());
            // Built from the started intent; its current page must then show title 1 of the
            // gallery's title array, the photo that was tapped.
            Activity viewer = Robolectric.buildActivity(Class.forName(open.getComponent().getClassName())
                    .asSubclass(Activity.class), open).setup().get();
            ShadowLooper.idleMainLooper();
            PhotoViewPager pager = (PhotoViewPager) viewer.findViewById(R.id.pager);
            View page = ((PhotoViewerFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
            assertEquals(name, viewer.getResources().getStringArray(viewer.getResources().getIdentifier(
                    name + "_photo_titles", "array", viewer.getPackageName()))[1],
                    ((TextView) page.findViewById(R.id.title)).getText().toString());
        }
    }

    @Test
    public void wallpaperReceiversReportOnlyWhileSettingWallpaper() {
        Gallery61556 a = start(Gallery61556.class);
        Gallery61592 b = start(Gallery61592.class);
        Gallery61557 d = start(Gallery61557.class);
        Gallery61556_Content c = Robolectric.buildActivity(Gallery61556_Content.class).setup().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        ShadowLooper.idleMainLooper();
        // No activity is flagged yet, so the broadcast raises no toast.
        assertEquals(0, ShadowToast.shownToastCount());

        a.settingWallpaper = true;
        b.settingWallpaper = true;
        c.settingWallpaper = true;
        d.settingWallpaper = true;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        ShadowLooper.idleMainLooper();
        // With all four flagged, the one broadcast gives one success toast each and resets every
        // flag.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals(a.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(a.settingWallpaper);
        assertFalse(b.settingWallpaper);
        assertFalse(c.settingWallpaper);
        assertFalse(d.settingWallpaper);
    }
}
