/*
 * Adapts an ActivityChooserModel into list rows for the ActivityChooserView popup: one row per
 * activity, optionally without the model's default activity, capped at maxActivityCount and
 * optionally followed by one footer row. getCount, getItem and getView all apply the same position
 * rules, so row positions and model indices stay in step. Setters change the display flags and
 * call notifyDataSetChanged only when a value actually changes. setDataModel also moves the
 * chooser view's model observer from the old model to the new one while the view is shown.
 */
package com.mivorio.dev522446.app482328;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class ActivityChooserAdapter extends BaseAdapter {

    /**
     * Source of the activities; getCount, getItem, getView and the pass-through getters
     * dereference it, so a model must be set before the list is used.
     */
    private ActivityChooserModel dataModel;
    final ActivityChooserView chooserView;
    /**
     * Starts true in the constructor; when false and the model has a default, that default row is
     * dropped and every later activity moves up one position.
     */
    private boolean showDefaultActivity;
    private boolean highlightDefault;
    /**
     * When true, one extra row of view type 1 is appended after the capped activity rows.
     */
    private boolean showFooter;
    /**
     * Caps the activity rows only; the footer row is added on top of this limit.
     */
    private int maxActivityCount = 4;

    /**
     * Creates a new instance.
     */
    public ActivityChooserAdapter(ActivityChooserView chooserView) {
        this.showDefaultActivity = true;
        this.chooserView = chooserView;
    }

    /**
     * Get max item width, by measuring all possible items.
     * @return item width
     */
    public int getMaxItemWidth() {
        int itemWidth = 0;

        View itemView = null;
        final int widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        // getCount reads the field, so the cap is lifted to count every activity and restored
        // afterwards; leaving it lifted would make the popup list every activity.
        int oldMaxCount = maxActivityCount;
        // temporarily adjust maxCount to get the max number of items
        maxActivityCount = Integer.MAX_VALUE;
        final int count = getCount();
        for (int i = 0; i < count; i++) {
            // The previous row is passed back as convertView so rows are reused rather than
            // inflated again; measuring with UNSPECIFIED specs gives each row's natural width, and
            // the widest one wins.
            itemView = getView(i, itemView, null);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            itemWidth = Math.max(itemWidth, itemView.getMeasuredWidth());
        }
        // restore original maxCount
        maxActivityCount = oldMaxCount;

        return itemWidth;
    }

    /**
     * Sets an upper bound on shown activity items.
     *
     * @param maxActivityCount The upper bound.
     */
    public void setMaxActivityCount(int maxActivityCount) {
        // Skipping equal values avoids a needless list refresh.
        if (this.maxActivityCount != maxActivityCount) {
            this.maxActivityCount = maxActivityCount;
            notifyDataSetChanged();
        }
    }

    /**
     * Sets the model whose activities this adapter shows.
     *
     * @param dataModel The model.
     */
    public void setDataModel(ActivityChooserModel dataModel) {
        // The old model is read through the chooser view's adapter reference; registration below
        // also happens only while the view is shown, so unregistering is limited to that case.
        final ActivityChooserModel oldDataModel = chooserView.adapter.dataModel;
        // Unregister from the old model.
        if (oldDataModel != null && chooserView.isShown()) {
            // An IllegalStateException here is ignored so that swapping models still succeeds when
            // the observer was never registered.
            try {
                oldDataModel.unregisterObserver(chooserView.modelObserver);
            } catch (IllegalStateException e) {
                // The observer was not registered with the old model.
            }
        }
        // Set the new model.
        this.dataModel = dataModel;
        // Register to observe the new model.
        if (dataModel != null && chooserView.isShown()) {
            dataModel.registerObserver(chooserView.modelObserver);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer, when present, is always the last position; every other row is an activity
        // row.
        if (showFooter && position == getCount() - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getCount() {
        // Example: 6 activities with a default and showDefaultActivity false gives 5, the cap of 4
        // gives 4, and the footer makes 5.
        int count = dataModel.getActivityCount();
        if (!showDefaultActivity && dataModel.getDefaultActivity() != null) {
            count--;
        }
        count = Math.min(count, maxActivityCount);
        if (showFooter) {
            count++;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        switch (getItemViewType(position)) {
            case 0:
                // With the default hidden, row 0 maps to model index 1, row 1 to index 2, and so
                // on.
                if (!showDefaultActivity && dataModel.getDefaultActivity() != null) {
                    position++;
                }
                return dataModel.getActivity(position);
            case 1:
                return null;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        switch (getItemViewType(position)) {
        case 0:
            // A recycled view is reused only if it carries the list item id; the footer view has
            // its id set to 1, so it is never reused for an activity row.
            if (convertView == null || convertView.getId() != R.id.abs__list_item) {
                convertView = LayoutInflater.from(chooserView.getContext()).inflate(
                        R.layout.abs__activity_chooser_view_list_item, parent, false);
            }
            final PackageManager packageManager = chooserView.context.getPackageManager();
            // Set the icon
            ImageView iconView = (ImageView) convertView.findViewById(R.id.abs__icon);
            ResolveInfo activity = (ResolveInfo) getItem(position);
            iconView.setImageDrawable(activity.loadIcon(packageManager));
            // Set the title.
            TextView titleView = (TextView) convertView.findViewById(R.id.abs__title);
            titleView.setText(activity.loadLabel(packageManager));
            // Highlight the default.
            if (ActivityChooserView.SUPPORTS_ACTIVATED) {
                // Only row 0 can be highlighted, and only while the default is shown, because
                // otherwise row 0 is not the default activity.
                if (showDefaultActivity && position == 0 && highlightDefault) {
                    convertView.setActivated(true);
                } else {
                    convertView.setActivated(false);
                }
            }
            break;
        case 1:
            // A footer view is marked with id 1 so it can be recycled as-is; a new one uses the
            // same item layout with only the "see all" title set.
            if (convertView != null && convertView.getId() == 1) {
                break;
            }
            convertView = LayoutInflater.from(chooserView.getContext()).inflate(
                    R.layout.abs__activity_chooser_view_list_item, parent, false);
            convertView.setId(1);
            TextView titleView2 = (TextView) convertView.findViewById(R.id.abs__title);
            titleView2.setText(chooserView.context.getString(R.string.activity_chooser_view_see_all));
            break;
            default:
                throw new IllegalArgumentException();
        }

        return convertView;
    }

    public void setShowFooter(boolean showFooter) {
        if (this.showFooter != showFooter) {
            this.showFooter = showFooter;
            notifyDataSetChanged();
        }
    }

    /**
     * Both flags are assigned together, and one refresh is triggered if either of them changed.
     */
    public void setDefaultFlags(boolean showDefaultActivity, boolean highlightDefault) {
        if (this.showDefaultActivity != showDefaultActivity || this.highlightDefault != highlightDefault) {
            this.showDefaultActivity = showDefaultActivity;
            this.highlightDefault = highlightDefault;
            notifyDataSetChanged();
        }
    }

    public ResolveInfo getDefaultActivity() {
        return dataModel.getDefaultActivity();
    }

    /**
     * The model's full count, ignoring the cap, the footer and the hidden default, unlike
     * getCount.
     */
    public int getActivityCount() {
        return dataModel.getActivityCount();
    }

    public int getMaxActivityCount() {
        return maxActivityCount;
    }

    public ActivityChooserModel getDataModel() {
        return dataModel;
    }

    public boolean isShowDefaultActivity() {
        return showDefaultActivity;
    }
}
