/*
 * Robolectric tests for the Gallery61588_Content photo viewer on a 480x800 dp screen. open taps a
 * grid cell and builds the viewer from the intent that tap starts. It returns the controller so
 * tests can recreate the activity. page waits for a pager fragment's photo to load. The touch
 * helpers send synthetic MotionEvents on one clock that advances 50 ms per event, and idle moves
 * the main looper's clock on. Gesture timing therefore depends on these gaps: two taps 50 ms apart
 * count as a double tap, and DOWN followed by a 1000 ms wait counts as a long press.
 */
package com.mivorio.dev522446.app482328;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** The photo viewer, opened by tapping a thumbnail in Gallery61588. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class ViewerTest {
    /**
     * Asset folder holding the photos that the viewer pages through.
     */
    private static final String DIR = "Gallery61588/gallery_482328_522446_61588/";
    /**
     * Starting from the current uptime keeps event times increasing across calls to touch.
     */
    private long time = SystemClock.uptimeMillis();

    /**
     * Clicks grid position index with a null view and index as the id. The started intent is then
     * used to build and set up the viewer.
     */
    private static ActivityController<Gallery61588_Content> open(int index) {
        Gallery61588 grid = Robolectric.buildActivity(Gallery61588.class).setup().get();
        ((GridView) grid.findViewById(R.id.gridview)).performItemClick(null, index, index);
        Intent intent = shadowOf(grid).getNextStartedActivity();
        return Robolectric.buildActivity(Gallery61588_Content.class, intent).setup();
    }

    /** The page on screen, once its photo has loaded. */
    private static View page(Gallery61588_Content viewer, int index) throws InterruptedException {
        // Polls up to 200 times, 10 ms apart, draining the looper each time. The fragment is null
        // until the adapter creates it, and the photo view's tag is null once loading is done.
        // Throws after about 2 s.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            PhotoViewerFragment f = (PhotoViewerFragment) ((Gallery61588PagerAdapter) viewer.pager.getAdapter()).getFragment(index);
            if (f != null && f.getView() != null && f.getView().findViewById(R.id.photo).getTag() == null) {
                return f.getView();
            }
            Thread.sleep(10);
        }
        throw new AssertionError("page " + index + " not loaded");
    }

    private static PhotoPagerImageView photo(View page) {
        return (PhotoPagerImageView) page.findViewById(R.id.photo);
    }

    private static SlidingPanel panel(View page) {
        return (SlidingPanel) page.findViewById(R.id.slidingPanel);
    }

    /** Sends one event with the given pointers (x, y pairs) to v, 50 ms after the last one. */
    private void touch(View v, int action, float... xy) {
        // Two numbers per pointer; a trailing odd coordinate is ignored.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids run 0..n-1 in argument order, so the second x,y pair is pointer index 1.
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        time += 50;
        // Down time and event time are both the current clock. Meta state, buttons, device, edge
        // flags, source and flags are 0, and precision is 1.
        v.dispatchTouchEvent(MotionEvent.obtain(time, time, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** A single tap, confirmed once the double-tap time has passed. */
    private void tap(View v) {
        touch(v, MotionEvent.ACTION_DOWN, 240, 350);
        touch(v, MotionEvent.ACTION_UP, 240, 350);
        // Waiting 1000 ms lets the double-tap timeout pass, so the detector confirms a single tap.
        idle(1000);
    }

    private void drag(View v, float fromX, float toX) {
        touch(v, MotionEvent.ACTION_DOWN, fromX, 350);
        // Four equal steps; for 400 to 100 the moves are at 325, 250, 175 and 100.
        for (int i = 1; i <= 4; i++) {
            touch(v, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, 350);
        }
        touch(v, MotionEvent.ACTION_UP, toX, 350);
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs the tasks that fall due.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void showsTappedPhotoFittedWithTitleAndCaption() throws Exception {
        Gallery61588_Content viewer = open(1).get();
        View page = page(viewer, 1);
        assertEquals("Blue Evening", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("Blue circle number 2 of gallery 61588", ((TextView) page.findViewById(R.id.caption)).getText().toString());
        // The pixel read straight from photo2.png must match the shown bitmap's pixel, proving the
        // right photo is displayed.
        int expected = BitmapFactory.decodeStream(viewer.getAssets().open(DIR + "photo2.png")).getPixel(80, 60);
        assertEquals(expected, ((BitmapDrawable) photo(page).getDrawable()).getBitmap().getPixel(80, 60));
        RectF rect = photo(page).getBitmapRect();
        // Fitted to the 480-wide screen and centred near y 351.
        assertEquals(480F, rect.width(), 0.5F);
        assertEquals(351F, rect.centerY(), 1F);
    }

    @Test
    public void photoSetBeforeLayoutIsFittedOnceTheViewHasASize() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PhotoPagerImageView photo = new PhotoPagerImageView(context, null);
        photo.setImageBitmapReset(BitmapFactory.decodeStream(context.getAssets().open(DIR + "photo1.png")));
        // With no size yet, the bitmap is held back and no drawable is set.
        assertNull(photo.getDrawable());
        photo.layout(0, 0, 300, 600);
        // photo1 is 4:3, so fitting 300 wide gives a height of 225, centred at (600 - 225) / 2 =
        // 187.5 to 412.5.
        assertEquals(new RectF(0F, 187.5F, 300F, 412.5F), photo.getBitmapRect());
    }

    @Test
    public void swipeAndControllerTurnPages() throws Exception {
        Gallery61588_Content viewer = open(1).get();
        View page = page(viewer, 1);
        // A 300 px leftward drag turns from page 1 to page 2.
        drag(viewer.pager, 400, 100);
        assertEquals(2, viewer.pager.getCurrentItem());
        // The controller drives the same pager: two steps back from 2 reach 0, and one step
        // forward returns to 1.
        PhotoPagerController controller = new PhotoPagerController(viewer.pager);
        controller.setImageView(photo(page));
        controller.scrollToPrevious();
        controller.scrollToPrevious();
        assertEquals(0, viewer.pager.getCurrentItem());
        controller.scrollToNext();
        assertEquals(1, viewer.pager.getCurrentItem());
    }

    @Test
    public void tapSlidesPanelOutAndNewPagesFollow() throws Exception {
        Gallery61588_Content viewer = open(0).get();
        View page = page(viewer, 0);
        tap(photo(page));
        assertEquals(View.GONE, panel(page).getVisibility());
        assertFalse(viewer.visible);
        // Page 1, created before the tap, is expected to keep its visible panel, while page 2,
        // created after, starts hidden.
        assertEquals(View.VISIBLE, panel(page(viewer, 1)).getVisibility());
        viewer.pager.setCurrentItem(1);
        assertEquals(View.GONE, panel(page(viewer, 2)).getVisibility());
    }

    @Test
    public void doubleTapZoomsAndZoomedPhotoPansBeforePageTurns() throws Exception {
        Gallery61588_Content viewer = open(1).get();
        PhotoPagerImageView photo = photo(page(viewer, 1));
        // Two taps 50 ms apart form a double tap. idle(300) below lets the zoom settle.
        for (int i = 0; i < 2; i++) {
            touch(photo, MotionEvent.ACTION_DOWN, 240, 350);
            touch(photo, MotionEvent.ACTION_UP, 240, 350);
        }
        idle(300);
        assertEquals(2F, photo.getScale(), 0.01F);
        // At scale 2 the bitmap is 960 wide, and zooming about x 240 puts its left edge at 240 - 2
        // * 240 = -240.
        assertEquals(-240F, photo.getBitmapRect().left, 1F);
        // A 100 px drag pans the zoomed photo instead of turning the page.
        drag(viewer.pager, 300, 200);
        assertEquals(1, viewer.pager.getCurrentItem());
        assertTrue(photo.getBitmapRect().left < -300F);
        // The first drag pans to the edge, at left -480 (960 - 480). The next drag turns the page,
        // leaving the photo clamped there.
        drag(viewer.pager, 300, 0);
        drag(viewer.pager, 300, 0);
        assertEquals(-480F, photo.getBitmapRect().left, 1F);
        assertEquals(2, viewer.pager.getCurrentItem());
    }

    @Test
    public void flingWithoutItsDownEventStillPansZoomedPhoto() throws Exception {
        Gallery61588_Content viewer = open(1).get();
        PhotoPagerImageView photo = photo(page(viewer, 1));
        // Zoomed directly, then sent only MOVE and UP events with no DOWN, covering 100 px per 50
        // ms. The fling is expected to reach the -480 edge.
        photo.zoomTo(2F, 240, 350);
        touch(photo, MotionEvent.ACTION_MOVE, 300, 350);
        touch(photo, MotionEvent.ACTION_MOVE, 200, 350);
        touch(photo, MotionEvent.ACTION_UP, 100, 350);
        idle(600);
        assertEquals(-480F, photo.getBitmapRect().left, 1F);
    }

    @Test
    public void pinchScalesThroughZoomHandler() throws Exception {
        Gallery61588_Content viewer = open(1).get();
        PhotoPagerImageView photo = photo(page(viewer, 1));
        touch(viewer.pager, MotionEvent.ACTION_DOWN, 200, 350);
        // 1 << 8 puts pointer index 1 into the action's pointer-index bits.
        touch(viewer.pager, MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 200, 350, 280, 350);
        touch(viewer.pager, MotionEvent.ACTION_MOVE, 160, 350, 320, 350);
        touch(viewer.pager, MotionEvent.ACTION_MOVE, 140, 350, 340, 350);
        touch(viewer.pager, MotionEvent.ACTION_POINTER_UP | 1 << 8, 140, 350, 340, 350);
        touch(viewer.pager, MotionEvent.ACTION_UP, 140, 350);
        // The finger gap grows from 80 to 200 px, and 200 / 80 = 2.5. The pinch must not turn the
        // page.
        assertEquals(2.5F, photo.getScale(), 0.01F);
        assertTrue(photo.userScaled);
        assertEquals(1, viewer.pager.getCurrentItem());
    }

    @Test
    public void longPressMenuSetsWallpaperAndSharesPhotoOnScreen() throws Exception {
        Gallery61588_Content viewer = open(1).get();
        PhotoPagerImageView photo = photo(page(viewer, 1));
        Intent[] started = new Intent[2];
        // Each pass long-presses the photo (1000 ms held), picks dialog item 0 (wallpaper) or 1
        // (share), and keeps the intent wrapped in the chooser.
        for (int item = 0; item < 2; item++) {
            touch(photo, MotionEvent.ACTION_DOWN, 240, 350);
            idle(1000);
            touch(photo, MotionEvent.ACTION_UP, 240, 350);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
            started[item] = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_ATTACH_DATA, started[0].getAction());
        assertTrue(started[0].getData().toString().startsWith("content://media/external/images/media/"));
        // The first broadcast carries the saved file's path; its size must equal the asset's
        // length as reported by available().
        File saved = new File(shadowOf(viewer).getBroadcastIntents().get(0).getData().getPath());
        assertEquals(viewer.getAssets().open(DIR + "photo2.png").available(), saved.length());
        assertEquals(Intent.ACTION_SEND, started[1].getAction());
        assertEquals(Uri.parse("content://com.mivorio.dev522446.app482328.provider.FileAssetProvider/" + DIR + "photo2.png"),
                started[1].getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void panelStateSurvivesRecreation() throws Exception {
        // The controller is kept so the activity can be recreated after the tap hides the panel.
        ActivityController<Gallery61588_Content> controller = open(1);
        View page = page(controller.get(), 1);
        tap(photo(page));
        controller.recreate();
        Gallery61588_Content viewer = controller.get();
        assertEquals(View.GONE, panel(page(viewer, 1)).getVisibility());
        // After recreation the hidden state is expected to apply to page 1 while page 0 shows its
        // panel.
        assertEquals(View.VISIBLE, panel(page(viewer, 0)).getVisibility());
        assertFalse(viewer.visible);
    }
}
