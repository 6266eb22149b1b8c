package com.mivorio.dev522446.app482328;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item that carries no state through a parcel: it writes nothing, and its creator reads nothing.
 */
final class AudioItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    /**
     * The byte argument is ignored; it only gives the creator a constructor of its own.
     */
    AudioItem(byte unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
