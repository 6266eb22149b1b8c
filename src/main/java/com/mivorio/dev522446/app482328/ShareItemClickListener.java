package com.mivorio.dev522446.app482328;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

/**
 * Handles a share menu click by asking the ActivityChooserModel for the provider's context and
 * history file to choose the activity matching the item id, then starts it.
 */
final class ShareItemClickListener implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    ShareItemClickListener(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intent launchIntent = ActivityChooserModel.get(this.provider.context, this.provider.historyFile).chooseActivity(item.getItemId());
        if (launchIntent != null) {
            this.provider.context.startActivity(launchIntent);
        }
        // Returns true in every case, so the click counts as consumed even when no intent was
        // produced.
        return true;
    }
}
