package com.mivorio.dev522446.app482328;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item that carries no state through a parcel: it writes nothing, and its creator reads nothing.
 */
final class AudioItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    AudioItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
