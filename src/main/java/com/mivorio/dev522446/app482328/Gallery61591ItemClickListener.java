/*
 * Turns a tap on an adapter view item into a launch of the Gallery61591_Content activity, looked
 * up by class name, with the tapped position in the "index_position" extra, started through
 * ActivityLauncher.
 */
package com.mivorio.dev522446.app482328;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery61591ItemClickListener implements AdapterView.OnItemClickListener {

    final Gallery61591 gallery;

    Gallery61591ItemClickListener(Gallery61591 gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {

        // Load viewer activity
        try {
            final Class clazz = Class.forName("com.mivorio.dev522446.app482328.Gallery61591_Content");
            final Intent intent = new Intent(this.gallery, clazz);
            // If a viewer is already in the task, CLEAR_TOP closes the activities above it rather
            // than stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);
            ActivityLauncher.startIntent(this.gallery, intent);
        } catch (ClassNotFoundException cnfe) {
        }

    }
}
