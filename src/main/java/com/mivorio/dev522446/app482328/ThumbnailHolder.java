/*
 * Per-cell view holder, stored as the cell's tag, caching its ImageView.
 */
package com.mivorio.dev522446.app482328;

import android.widget.ImageView;

final class ThumbnailHolder {
	ImageView thumbnail = null;
}
