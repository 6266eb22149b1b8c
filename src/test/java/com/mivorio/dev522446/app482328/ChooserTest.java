/*
 * Robolectric tests of the share chooser, with two fake activities, Mail and Chat, registered for
 * an image share intent: the expanding list, the default-activity button, the footer row, the
 * submenu and the share condition. A last test drives ActivityLauncher.launchNamedActivity with a
 * gallery, a helper class and an unknown name.
 */
package com.mivorio.dev522446.app482328;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.SubMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The share chooser control hosted in the app's start screen, and launch by name. */
@RunWith(RobolectricTestRunner.class)
public class ChooserTest {
    private Activity activity;
    private ShareActionProvider provider;
    private ActivityChooserView view;

    @Before
    public void setUp() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/*");
        for (String name : new String[] {"Mail", "Chat"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "org.example";
            info.activityInfo.name = "org.example." + name;
            info.activityInfo.applicationInfo = new ApplicationInfo();
            info.nonLocalizedLabel = name;
            // Both are registered for the same intent, so the chooser model resolves exactly two
            // activities, which the counts below rely on.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(share, info);
        }
        activity = Robolectric.buildActivity(Gallery61588.class).setup().get();
        provider = new ShareActionProvider(activity);
        provider.setShareIntent(share);
        view = (ActivityChooserView) provider.onCreateActionView();
        activity.addContentView(view, new ViewGroup.LayoutParams(-2, -2));
        // Runs work posted while the view was built and attached, so each test starts from a
        // settled view.
        ShadowLooper.idleMainLooper();
    }

    private ListView list() {
        ShadowLooper.idleMainLooper();
        // Callers open the popup first; its list is read only once it is showing.
        assertTrue(view.popup.isShowing());
        return view.popup.getListView();
    }

    private String launched() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Each call consumes one started intent and renders it as action plus class name, or null
        // when nothing was started.
        return intent == null ? null : intent.getAction() + " " + intent.getComponent().getClassName();
    }

    @Test
    public void rowClickLaunchesAndBecomesDefault() {
        // No default button is shown until an activity has been chosen once.
        assertEquals(View.GONE, view.defaultActivityButton.getVisibility());
        view.expandButton.performClick();
        ListView list = list();
        assertEquals(2, list.getAdapter().getCount());
        assertNotNull(list.getAdapter().getItem(0));
        ResolveInfo chosen = (ResolveInfo) list.getAdapter().getItem(1);
        assertNotNull(chosen);
        list.performItemClick(null, 1, 1);
        // Row 1 launches its own activity, which then becomes the default, so the default button
        // launches it again.
        assertEquals("android.intent.action.SEND " + chosen.activityInfo.name, launched());
        assertEquals(View.VISIBLE, view.defaultActivityButton.getVisibility());
        view.defaultActivityButton.performClick();
        assertEquals("android.intent.action.SEND " + chosen.activityInfo.name, launched());
    }

    @Test
    public void longClickOnDefaultPicksNewDefaultWithoutLaunch() {
        view.expandButton.performClick();
        list().performItemClick(null, 0, 0);
        // Discards the launch from row 0, so the later null check sees only what the
        // default-selection click started.
        launched();
        view.defaultActivityButton.performLongClick();
        ListView list = list();
        // A long click on the default button opens the list in default-selection mode, where a row
        // click sets the default without launching.
        assertTrue(view.selectingDefault);
        assertEquals(2, list.getAdapter().getCount());
        ResolveInfo other = (ResolveInfo) list.getAdapter().getItem(1);
        list.performItemClick(null, 1, 1);
        assertNull(launched());
        assertSame(other, view.adapter.getDefaultActivity());
        view.defaultActivityButton.performClick();
        assertEquals("android.intent.action.SEND " + other.activityInfo.name, launched());
    }

    @Test
    public void footerRowShowsAll() {
        // With one row allowed, the list holds a single footer row whose item is null; clicking it
        // expands the list to both activities and launches nothing.
        view.initialActivityCount = 1;
        view.expandButton.performClick();
        ListView list = list();
        assertEquals(1, list.getAdapter().getCount());
        assertNull(list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        assertEquals(2, list().getAdapter().getCount());
        assertNull(launched());
    }

    @Test
    public void submenuItemLaunchesThatActivity() {
        SubMenu menu = new MenuBuilder(activity).addSubMenu("Share");
        provider.onPrepareSubMenu(menu);
        // There is one item per activity, with the model index as its id, so id 1 is Chat and
        // performing it launches Chat.
        assertEquals(2, menu.size());
        assertEquals("Chat", menu.getItem(1).getTitle().toString());
        assertTrue(menu.performIdentifierAction(1, 0));
        assertEquals("android.intent.action.SEND org.example.Chat", launched());
    }

    @Test
    public void enabledConditionTakesTheChoice() {
        // An enabled condition takes the choice: nothing launches and no default is recorded.
        provider.setShareCondition(() -> true);
        view.expandButton.performClick();
        list().performItemClick(null, 0, 0);
        assertNull(launched());
        assertNull(view.adapter.getDefaultActivity());
    }

    static class Helper {
        /**
         * Set by runIntent, so the test can see that a named class that is not an activity was run
         * with the calling activity.
         */
        static Activity ran;

        void runIntent(Activity activity) {
            ran = activity;
        }
    }

    @Test
    public void launchNamedActivityStartsRunsOrIgnores() {
        // Names are given without a package; a gallery activity is started with
        // FLAG_ACTIVITY_CLEAR_TOP, the helper class is run through runIntent, and an unknown name
        // starts nothing.
        ActivityLauncher.launchNamedActivity(activity, "Gallery61588", "gallery");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Gallery61588.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        ActivityLauncher.launchNamedActivity(activity, "ChooserTest$Helper", "helper");
        assertSame(activity, Helper.ran);
        ActivityLauncher.launchNamedActivity(activity, "NoSuchScreen", "none");
        assertNull(launched());
    }
}
