/*
 * Caches a grid cell's thumbnail ImageView so recycled cells skip findViewById.
 */
package com.mivorio.dev522446.app482328;

import android.widget.ImageView;

final class Gallery61556ThumbnailHolder {
    ImageView thumbnail = null;
}
