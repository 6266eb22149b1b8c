/*
 * Gives the gallery activities one shared set of action bar steps. It finds the support action bar
 * on either Sherlock activity base, sets the logo, Up and title flags, and copies the activity
 * title onto the bar. It also turns the Up item into finishing the activity. getThemeIndex always
 * returns 0 and applyActionBarTheme has an empty body, so no themeIndex argument changes any
 * result here.
 */
package com.mivorio.dev522446.app482328;

import android.app.Activity;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar set-up shared by the gallery screens.
 */
public final class ActionBarHelper {

    /**
     * The screens use the activity's own theme, index 0.
     */
    public static int getThemeIndex(Activity activity) {
        return 0;
    }

    /**
     * Returns null for an activity that extends neither Sherlock base, so callers must null-check
     * before setupActionBar, which dereferences the bar.
     */
    public static ActionBar getActionBar(Activity activity) {
        if (activity instanceof SherlockActivity) {
            return ((SherlockActivity) activity).getSupportActionBar();
        }
        if (activity instanceof SherlockFragmentActivity) {
            return ((SherlockFragmentActivity) activity).getSupportActionBar();
        }
        return null;
    }

    public static void setupActionBar(ActionBar actionBar, boolean showLogo, boolean homeAsUp) {
        actionBar.setDisplayUseLogoEnabled(showLogo);
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        // The title is shown whatever the other two flags are.
        actionBar.setDisplayShowTitleEnabled(true);
    }

    public static void applyActivityTheme(Activity activity, ActionBar actionBar, int themeIndex) {
        // themeIndex is not read; only the title is applied.
        actionBar.setTitle(activity.getTitle());
    }

    /**
     * Because the body is empty, a null bar from getSupportActionBar passes through without harm.
     */
    public static void applyActionBarTheme(ActionBar actionBar, int themeIndex) {
    }

    /**
     * Up (home) leaves the screen; every other item is left to the caller.
     */
    public static boolean handleOptionsItemSelected(Activity activity, MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            activity.finish();
            return true;
        }
        // False lets the caller fall through to its own handling or super.
        return false;
    }
}
