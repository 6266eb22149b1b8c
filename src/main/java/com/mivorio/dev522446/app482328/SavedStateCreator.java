/*
 * Parcelable creator that rebuilds a SlidingPanel.SavedState from a Parcel and makes arrays typed
 * for it.
 */
package com.mivorio.dev522446.app482328;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Reads must follow the order of the writes.
        return new SlidingPanel.SavedState(in);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array elements start as null.
        return new SlidingPanel.SavedState[size];
    }
}
