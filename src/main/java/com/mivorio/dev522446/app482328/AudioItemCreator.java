/*
 * Parcelable creator that rebuilds each AudioItem with its no-argument constructor.
 */
package com.mivorio.dev522446.app482328;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Nothing is read from the parcel.
        return new AudioItem();
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an AudioItem array of length i with every element null.
        return new AudioItem[i];
    }
}
