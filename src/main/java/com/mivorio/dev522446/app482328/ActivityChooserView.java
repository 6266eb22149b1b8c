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

    /** Rows can be shown activated (API 11 and up). */
    static final boolean t = Build.VERSION.SDK_INT >= 11;

    /** Told when the popup list shows and hides. */
    ActionProvider a;
    final ActivityChooserAdapter b;
    /** The expand button. */
    final ImageView f;
    /** The default-activity button. */
    final ImageView h;
    /** Refreshes the list when the model changes; registered while the view is attached. */
    final DataSetObserver k = new DataSetObserver() {
        @Override
        public void onChanged() {
            b.notifyDataSetChanged();
        }
    };
    PopupWindow.OnDismissListener n;
    /** The list is open to pick a new default. */
    boolean o;
    /** Rows the list shows before a "see all" footer. */
    int p = 4;
    final Context s;
    final ListPopupWindow popup;

    ActivityChooserView(Context context) {
        super(context);
        s = context;
        b = new ActivityChooserAdapter(this);
        b.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                ResolveInfo defaultActivity = b.getDefaultActivity();
                h.setVisibility(defaultActivity != null ? VISIBLE : GONE);
                if (defaultActivity != null) {
                    h.setImageDrawable(defaultActivity.loadIcon(s.getPackageManager()));
                }
            }
        });
        ActivityChooserListener listener = new ActivityChooserListener(this);
        h = new ImageView(context);
        h.setVisibility(GONE);
        h.setOnClickListener(listener);
        h.setOnLongClickListener(listener);
        addView(h);
        f = new ImageView(context);
        f.setImageResource(R.drawable.abs__ic_menu_share_holo_dark);
        f.setOnClickListener(listener);
        addView(f);
        popup = new ListPopupWindow(context);
        popup.setAdapter(b);
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setOnItemClickListener(listener);
        popup.setOnDismissListener(listener);
    }

    /** Hides the popup list. */
    void b() {
        popup.dismiss();
    }

    /**
     * Shows the popup list with at most maxActivityCount rows; when more activities are left, the
     * last of them is a "see all" footer.
     */
    static void access$2500(ActivityChooserView view, int maxActivityCount) {
        ActivityChooserAdapter adapter = view.b;
        boolean defaultShown = view.h.getVisibility() == VISIBLE;
        boolean footer = adapter.getActivityCount() - (defaultShown ? 1 : 0) > maxActivityCount;
        adapter.setShowFooter(footer);
        adapter.setMaxActivityCount(footer ? maxActivityCount - 1 : maxActivityCount);
        if (!view.popup.isShowing()) {
            adapter.setDefaultFlags(view.o || !defaultShown, view.o && defaultShown);
            view.popup.setContentWidth(adapter.getMaxItemWidth());
            view.popup.show();
            if (view.a != null) {
                view.a.subUiVisibilityChanged(true);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (b.getDataModel() != null) {
            b.getDataModel().registerObserver(k);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (b.getDataModel() != null) {
            b.getDataModel().unregisterObserver(k);
        }
        b();
    }
}
