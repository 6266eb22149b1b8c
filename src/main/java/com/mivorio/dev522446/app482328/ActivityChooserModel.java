package com.mivorio.dev522446.app482328;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.DataSetObservable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activities that take one intent, one model per history file. Chosen activities come first,
 * the latest choice first, and that one is the default. The history is kept in memory only.
 */
final class ActivityChooserModel extends DataSetObservable {

    private static final Map<String, ActivityChooserModel> models = new HashMap<String, ActivityChooserModel>();

    private final Context context;
    private final List<ResolveInfo> activities = new ArrayList<ResolveInfo>();
    /** Chosen activities, the latest choice first. */
    private final List<ComponentName> history = new ArrayList<ComponentName>();
    private Intent intent;
    /** The choice policy, read before each launch. */
    ActionProviderCheck check;

    private ActivityChooserModel(Context context) {
        this.context = context;
    }

    /**
     * The model for the history file; a model made for another application is replaced.
     */
    static ActivityChooserModel get(Context context, String historyFile) {
        ActivityChooserModel model = models.get(historyFile);
        if (model == null || model.context != context.getApplicationContext()) {
            model = new ActivityChooserModel(context.getApplicationContext());
            models.put(historyFile, model);
        }
        return model;
    }

    /**
     * Lists the activities that take the intent.
     */
    void setIntent(Intent intent) {
        this.intent = intent;
        activities.clear();
        activities.addAll(context.getPackageManager().queryIntentActivities(intent, 0));
        sort();
    }

    /** The number of activities. */
    int getActivityCount() {
        return activities.size();
    }

    /** The default activity: the first one, once it has been chosen; null before any choice. */
    ResolveInfo getDefaultActivity() {
        return activities.isEmpty() || rank(activities.get(0)) == history.size() ? null : activities.get(0);
    }

    ResolveInfo getActivity(int index) {
        return activities.get(index);
    }

    int getActivityIndex(ResolveInfo activity) {
        return activities.indexOf(activity);
    }

    /**
     * The launch intent for the activity at the index, recorded as the latest choice; null when the
     * choice policy is enabled and takes the choice.
     */
    Intent chooseActivity(int index) {
        if (check != null && check.isEnabled()) {
            return null;
        }
        ComponentName name = component(activities.get(index));
        setDefaultActivity(index);
        return new Intent(intent).setComponent(name);
    }

    /** Makes the activity at the index the default. */
    void setDefaultActivity(int index) {
        ComponentName name = component(activities.get(index));
        history.remove(name);
        history.add(0, name);
        sort();
    }

    private void sort() {
        Collections.sort(activities, new Comparator<ResolveInfo>() {
            @Override
            public int compare(ResolveInfo left, ResolveInfo right) {
                return rank(left) - rank(right);
            }
        });
        notifyChanged();
    }

    /** The place of the activity in the history; the history size when it was never chosen. */
    private int rank(ResolveInfo activity) {
        int index = history.indexOf(component(activity));
        return index < 0 ? history.size() : index;
    }

    private static ComponentName component(ResolveInfo activity) {
        return new ComponentName(activity.activityInfo.packageName, activity.activityInfo.name);
    }
}
