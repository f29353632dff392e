/*
 * Rebuilds a ChannelIdValue from a SafeParcel. It reads the object header to get the end position,
 * then loops over field headers until that point. The kind code and the two strings are kept by
 * field id, and any other id is skipped.
 */
package fido.u2f.wire;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ChannelIdValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // If field 2 is missing, the code stays 0, which typeFromInt maps to ABSENT.
        int i = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading ran past the recorded end; after that, an unknown kind code fails in
        // the constructor with IllegalArgumentException.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ChannelIdValue(i, str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChannelIdValue[i];
    }
}
