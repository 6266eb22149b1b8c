/*
 * Caches a grid cell's thumbnail ImageView so reused cells skip findViewById.
 */
package com.mivorio.dev522446.app482328;

import android.widget.ImageView;

final class Gallery61591ViewHolder {

    ImageView thumbnail = null;

}
