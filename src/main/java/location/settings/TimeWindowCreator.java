/*
 * Rebuilds a TimeWindow from SafeParcel data. It validates the object header to learn the end
 * offset, then reads four ints under ids 1 to 4 until that offset. It passes them to the
 * TimeWindow constructor in id order.
 */
package location.settings;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeWindowCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        // Any of the four ints missing from the parcel stays 0; for example, a parcel holding only
        // id 3 yields (0, 0, value, 0).
        int field1 = 0;
        int field2 = 0;
        int field3 = 0;
        int field4 = 0;
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
            int fieldId = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header);
            // The nested tests pick ids 1 to 4 in turn. Any other id is skipped by its encoded
            // size, and a repeated id keeps its last value.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            field4 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
                        }
                    } else {
                        field3 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
                    }
                } else {
                    field2 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
                }
            } else {
                field1 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end offset taken from the header.
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
        return new TimeWindow(field1, field2, field3, field4);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TimeWindow[i];
    }
}
