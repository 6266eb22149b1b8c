/*
 * Handles every user action on an ActivityChooserView: clicks on its default-activity and expand
 * buttons, a long click on the default button, item clicks in the popup list, and popup dismissal.
 * onClick and onLongClick set the view's selectingDefault flag before opening the popup, and
 * onItemClick reads it to decide whether a chosen row becomes the new default or is launched.
 * Intents returned by the model are started from the view's context, and a null intent starts
 * nothing.
 */
package com.mivorio.dev522446.app482328;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

final class ActivityChooserListener implements View.OnClickListener,
    View.OnLongClickListener, AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {

    final ActivityChooserView chooserView;

    ActivityChooserListener(ActivityChooserView chooserView) {
        this.chooserView = chooserView;
    }

    @Override
    public void onClick(View view) {
        // The default button closes the popup, maps the default ResolveInfo to its model index and
        // launches whatever intent the model returns for it.
        if (view == chooserView.defaultActivityButton) {
            chooserView.dismissPopup();
            Intent chooserIntent = chooserView.adapter.getDataModel().chooseActivity(
                    chooserView.adapter.getDataModel().getActivityIndex(chooserView.adapter.getDefaultActivity()));
            if (chooserIntent != null) {
                chooserView.context.startActivity(chooserIntent);
            }
        } else if (view == chooserView.expandButton) {
            // Clearing the flag makes the next item click launch an activity instead of changing
            // the default.
            chooserView.selectingDefault = false;
            chooserView.showPopup(chooserView.initialActivityCount);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (view == chooserView.defaultActivityButton) {
            // A long press enters default-selection mode only if the list has at least one row.
            if (chooserView.adapter.getCount() > 0) {
                chooserView.selectingDefault = true;
                chooserView.showPopup(chooserView.initialActivityCount);
            }
        } else {
            throw new IllegalArgumentException();
        }
        // Returning true consumes the long click, so no ordinary click follows it.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        ActivityChooserAdapter adapter = (ActivityChooserAdapter) parent.getAdapter();
        final int itemViewType = adapter.getItemViewType(position);
        switch (itemViewType) {
            case 0:
            {
                chooserView.dismissPopup();
                // In default-selection mode, row 0 leaves the default unchanged; any other
                // position is passed straight to the model.
                if (chooserView.selectingDefault) {
                    if (position > 0) {
                        chooserView.adapter.getDataModel().setDefaultActivity(position);
                    }
                } else {
                    // If the default target is not shown in the
                    // list, the first item in the model is
                    // the intent for the default target. So,
                    // we need to add one to the list item
                    // position to get the intent.
                    if (!chooserView.adapter.isShowDefaultActivity()) {
                        position++;
                    }
                    Intent launchIntent =
                        chooserView.adapter.getDataModel().chooseActivity(position);
                    if (launchIntent != null) {
                        chooserView.context.startActivity(launchIntent);
                    }
                }
            }
            break;

            case 1:
                // The footer reopens the popup with no cap, so every activity is listed.
                chooserView.showPopup(Integer.MAX_VALUE);
            break;

            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void onDismiss() {
        // Both the external dismiss listener and the provider are optional; the provider is told
        // its sub-UI is no longer visible.
        if (chooserView.onDismissListener != null) {
            chooserView.onDismissListener.onDismiss();
        }
        if (chooserView.provider != null) {
            chooserView.provider.subUiVisibilityChanged(false);
        }
    }
}
