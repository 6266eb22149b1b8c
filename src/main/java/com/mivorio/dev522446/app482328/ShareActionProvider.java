package com.mivorio.dev522446.app482328;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

/**
 * A share action for a menu item: a chooser view, or a submenu, of the activities that take the
 * share intent. While the condition is enabled, it takes each choice instead of a launch.
 */
public final class ShareActionProvider extends ActionProvider {
    final Context context;
    final String historyFile = "share_history.xml";
    ShareCondition condition;

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateActionView() {
        ActivityChooserView view = new ActivityChooserView(context);
        view.adapter.setDataModel(ActivityChooserModel.get(context, historyFile));
        view.provider = this;
        return view;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    /**
     * One item per activity; the item id is the activity's index in the model.
     */
    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        subMenu.clear();
        ActivityChooserModel model = ActivityChooserModel.get(context, historyFile);
        PackageManager packageManager = context.getPackageManager();
        for (int i = 0; i < model.getActivityCount(); i++) {
            ResolveInfo activity = model.getActivity(i);
            subMenu.add(0, i, i, activity.loadLabel(packageManager)).setIcon(activity.loadIcon(packageManager))
                    .setOnMenuItemClickListener(new ShareItemClickListener(this));
        }
    }

    /** Sets the intent whose activities are offered. */
    public void setShareIntent(Intent shareIntent) {
        ActivityChooserModel model = ActivityChooserModel.get(context, historyFile);
        model.check = new ShareActionProviderCheck(this);
        model.setIntent(shareIntent);
    }

    public void setShareCondition(ShareCondition condition) {
        this.condition = condition;
    }
}
