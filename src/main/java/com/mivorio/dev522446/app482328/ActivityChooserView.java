package com.mivorio.dev522446.app482328;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.database.DataSetObserver;
import android.os.Build;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

import com.actionbarsherlock.view.ActionProvider;

/**
 * A default-activity button, shown once there is a default, and an expand button that opens a
 * popup list of the model's activities. A long click on the default button opens the list to pick
 * a new default.
 */
final class ActivityChooserView extends LinearLayout {

    /** Rows can be shown activated. */
    static final boolean SUPPORTS_ACTIVATED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

    /** Told when the popup list shows and hides. */
    ActionProvider provider;
    final ActivityChooserAdapter adapter;
    final ImageView expandButton;
    final ImageView defaultActivityButton;
    /** Refreshes the list when the model changes; registered while the view is attached. */
    final DataSetObserver modelObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            adapter.notifyDataSetChanged();
        }
    };
    PopupWindow.OnDismissListener onDismissListener;
    /** The list is open to pick a new default. */
    boolean selectingDefault;
    /** Rows the list shows before a "see all" footer. */
    int initialActivityCount = 4;
    final Context context;
    final ListPopupWindow popup;

    ActivityChooserView(Context context) {
        super(context);
        this.context = context;
        adapter = new ActivityChooserAdapter(this);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                ResolveInfo defaultActivity = adapter.getDefaultActivity();
                defaultActivityButton.setVisibility(defaultActivity != null ? VISIBLE : GONE);
                if (defaultActivity != null) {
                    defaultActivityButton.setImageDrawable(defaultActivity.loadIcon(context.getPackageManager()));
                }
            }
        });
        ActivityChooserListener listener = new ActivityChooserListener(this);
        defaultActivityButton = new ImageView(context);
        defaultActivityButton.setVisibility(GONE);
        defaultActivityButton.setOnClickListener(listener);
        defaultActivityButton.setOnLongClickListener(listener);
        addView(defaultActivityButton);
        expandButton = new ImageView(context);
        expandButton.setImageResource(R.drawable.abs__ic_menu_share_holo_dark);
        expandButton.setOnClickListener(listener);
        addView(expandButton);
        popup = new ListPopupWindow(context);
        popup.setAdapter(adapter);
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setOnItemClickListener(listener);
        popup.setOnDismissListener(listener);
    }

    /** Hides the popup list. */
    void dismissPopup() {
        popup.dismiss();
    }

    /**
     * Shows the popup list with at most maxActivityCount rows; when more activities are left, the
     * last of them is a "see all" footer.
     */
    void showPopup(int maxActivityCount) {
        boolean defaultShown = defaultActivityButton.getVisibility() == VISIBLE;
        boolean footer = adapter.getActivityCount() - (defaultShown ? 1 : 0) > maxActivityCount;
        adapter.setShowFooter(footer);
        adapter.setMaxActivityCount(footer ? maxActivityCount - 1 : maxActivityCount);
        if (!popup.isShowing()) {
            adapter.setDefaultFlags(selectingDefault || !defaultShown, selectingDefault && defaultShown);
            popup.setContentWidth(adapter.getMaxItemWidth());
            popup.show();
            if (provider != null) {
                provider.subUiVisibilityChanged(true);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter.getDataModel() != null) {
            adapter.getDataModel().registerObserver(modelObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (adapter.getDataModel() != null) {
            adapter.getDataModel().unregisterObserver(modelObserver);
        }
        dismissPopup();
    }
}
