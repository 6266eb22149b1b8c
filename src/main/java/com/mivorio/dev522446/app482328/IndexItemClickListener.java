package com.mivorio.dev522446.app482328;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class IndexItemClickListener implements AdapterView.OnItemClickListener {
	final Gallery61592 gallery;
	IndexItemClickListener(Gallery61592 gallery){
		this.gallery = gallery;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		try {
			// The content activity is looked up by name; if that class is absent the tap does
			// nothing.
			Class<?> contentClass = Class.forName("com.mivorio.dev522446.app482328.Gallery61592_Content");

			//construct the activity to display photos, and
			//launch it using the helper method
			final Intent startAct = new Intent(gallery, contentClass);
			// If the content activity is already in the task, the activities above it are closed
			// and that instance is reused instead of a new copy being stacked.
			startAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startAct.putExtra("index_position", position);
			ActivityLauncher.startIntent(gallery, startAct);

		} catch (ClassNotFoundException e) {
			//content activity not available, nothing to launch
		}
	}
}
