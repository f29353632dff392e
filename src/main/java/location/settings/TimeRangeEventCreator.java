/*
 * Rebuilds a TimeRangeEvent from SafeParcel data. It validates the object header to learn the end
 * offset, then reads fields by id until that offset: two longs under ids 1 and 2 and three ints
 * under ids 3 to 5. It passes them to the TimeRangeEvent constructor in id order.
 */
package location.settings;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeRangeEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel keeps its zero default. For example, a parcel with only
        // field 1 yields an event whose other four values are 0.
        long field1 = 0L;
        long field2 = 0L;
        int field3 = 0;
        int field4 = 0;
        int field5 = 0;
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
            // Each known id jumps to the next loop pass with continue. An unknown id is skipped by
            // its encoded size, so parcels with extra fields still parse, and a repeated id
            // overwrites the earlier value.
            switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
                case 1:
                    field1 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readLong(parcel, header);
                    continue;
                case 2:
                    field2 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readLong(parcel, header);
                    continue;
                case 3:
                    field3 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
                    continue;
                case 4:
                    field4 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
                    continue;
                case 5:
                    field5 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
                    continue;
                default:
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end offset taken from the header.
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
        return new TimeRangeEvent(field1, field2, field3, field4, field5);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a TimeRangeEvent array of length i whose entries are all null.
        return new TimeRangeEvent[i];
    }
}
