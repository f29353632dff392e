/*
 * Reads a ChannelIdValueType written by its writeToParcel as one bare int and maps it back with
 * typeFromInt.
 */
package fido.u2f.wire;

import android.os.Parcel;
import android.os.Parcelable;

final class ChannelIdValueTypeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readInt = parcel.readInt();
        try {
            return ChannelIdValue.typeFromInt(readInt);
        } catch (ChannelIdValue.UnsupportedChannelIdValueTypeException e) {
            // An unknown code is rethrown unchecked because createFromParcel cannot declare the
            // checked exception.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChannelIdValue.ChannelIdValueType[i];
    }
}
