/*
 * Starts every MAIN/LAUNCHER activity of this package and prints what each one shows: its title,
 * grid column count, each thumbnail's size and whether a banner with an ad view is present. The
 * launchers come from the package manager and are built by reflection from their class names. Each
 * is given the launch intent. The GalleryTest helpers lay out the grid and wait for its images.
 * This relies on each launcher having a gridview and a contentLayout.
 */
package com.mivorio.dev522446.app482328;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The app's start on this host: starts each MAIN/LAUNCHER activity the manifest declares and
 * prints what it shows. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void startEachLauncher() throws Exception {
        // setPackage limits the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.mivorio.dev522446.app482328");
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // Fails when the manifest declares no launcher, so an empty run cannot pass silently.
        assertFalse(launchers.isEmpty());
        for (ResolveInfo info : launchers) {
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // The launch intent gets the concrete class, as the system would supply it.
            Activity activity = Robolectric.buildActivity(type, new Intent(main).setClass(
                    RuntimeEnvironment.getApplication(), type)).setup().get();
            ShadowLooper.idleMainLooper();
            GridView grid = GalleryTest.laidOutGrid(activity);
            StringBuilder cells = new StringBuilder();
            for (int i = 0; i < grid.getChildCount(); i++) {
                ImageView thumbnail = (ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail);
                GalleryTest.awaitImage(thumbnail);
                // Records a cell as "empty" if no image arrived within awaitImage's wait.
                cells.append(i == 0 ? "" : ", ").append(thumbnail.getDrawable() == null ? "empty"
                        : "thumbnail " + thumbnail.getDrawable().getIntrinsicWidth() + "x" + thumbnail.getDrawable().getIntrinsicHeight());
            }
            // The banner is taken to be the second child of the content layout, and may be absent.
            View banner = ((ViewGroup) activity.findViewById(R.id.contentLayout)).getChildAt(1);
            System.out.println(type.getSimpleName() + " \"" + activity.getTitle() + "\": "
                    + grid.getNumColumns() + " columns, cells [" + cells + "], banner: "
                    + (banner != null && banner.findViewById(R.id.adView) != null ? "AdMob (no ad served)" : "none"));
        }
    }
}
