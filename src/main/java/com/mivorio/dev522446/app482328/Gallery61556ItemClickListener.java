/*
 * Opens the content screen for a tapped grid cell. The target activity class is looked up by name;
 * if it exists, an intent carrying the tapped position as index_position, with
 * FLAG_ACTIVITY_CLEAR_TOP set, is started through ActivityLauncher.
 */
package com.mivorio.dev522446.app482328;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery61556ItemClickListener implements AdapterView.OnItemClickListener {
    final Gallery61556 gallery;

    Gallery61556ItemClickListener(Gallery61556 gallery) {
        this.gallery = gallery;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final String className = "com.mivorio.dev522446.app482328.Gallery61556_Content";
        Class<?> galleryClass = null;
        try {
            galleryClass = Class.forName(className);
        } catch (ClassNotFoundException cnf) {
            // do nothing
        }
        // If the class lookup failed, the click is silently ignored.
        if (galleryClass != null) {
            final Intent intent = new Intent(gallery, galleryClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);
            ActivityLauncher.startIntent(gallery, intent);
        }
    }
}
