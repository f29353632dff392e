package location.settings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a TimeRangeEvent from ids 1 to 5. Ids 1 and 2 are longs and ids 3 to 5 are ints.
 */
public final class TimeRangeEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = x50.b_2.i0(parcel);
        long field1 = 0L;
        long field2 = 0L;
        int field3 = 0;
        int field4 = 0;
        int field5 = 0;
        // Fields may come in any order. An id that never appears keeps its zero value, so an empty
        // payload gives all zeros.
        while (parcel.dataPosition() < end) {
            int header = x50.b_2.X(parcel);
            switch (x50.b_2.O(header)) {
                case 1:
                    field1 = x50.b_2.c0(parcel, header);
                    continue;
                case 2:
                    field2 = x50.b_2.c0(parcel, header);
                    continue;
                case 3:
                    field3 = x50.b_2.Z(parcel, header);
                    continue;
                case 4:
                    field4 = x50.b_2.Z(parcel, header);
                    continue;
                case 5:
                    field5 = x50.b_2.Z(parcel, header);
                    continue;
                // Any id other than 1 to 5 goes to the default branch, and the loop then goes on
                // with the next header.
                default:
                    x50.b_2.h0(parcel, header);
                    break;
            }
        }
        x50.b_2.N(parcel, end);
        return new TimeRangeEvent(field1, field2, field3, field4, field5);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TimeRangeEvent[i];
    }
}
