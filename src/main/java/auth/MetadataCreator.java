/*
 * Rebuilds an EmvConfig from a parcel that holds up to two long fields. Field 1 and field 2 each
 * default to 0 when absent, and other ids are skipped.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MetadataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        long secondTimestamp = 0;
        long firstTimestamp = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Example: a parcel with only field 2 set to 500 yields firstTimestamp 0 and
            // secondTimestamp 500.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    secondTimestamp = SafeParcelReader.readLong(parcel, header);
                }
            } else {
                firstTimestamp = SafeParcelReader.readLong(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 1 goes first in the constructor whatever order the fields were read in.
        return new EmvConfig(firstTimestamp, secondTimestamp);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EmvConfig[size];
    }
}
