package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds a PinMapSyncCallback from strings with ids 1, 2 and 4 and a long with id 3.
 */
public final class TokenCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = x50.b_2.i0(parcel);
        String first = null;
        String second = null;
        String third = null;
        // Stays zero if field 3 is absent.
        long number = 0;
        // Read fields by id until the end of the object, skipping unknown ones
        while (parcel.dataPosition() < end) {
            int header = x50.b_2.X(parcel);
            int fieldId = x50.b_2.O(header);
            if (fieldId == 1) {
                first = x50.b_2.G(parcel, header);
            } else if (fieldId == 2) {
                second = x50.b_2.G(parcel, header);
            } else if (fieldId == 3) {
                number = x50.b_2.c0(parcel, header);
            } else if (fieldId != 4) {
                x50.b_2.h0(parcel, header);
            } else {
                third = x50.b_2.G(parcel, header);
            }
        }
        x50.b_2.N(parcel, end);
        // The long goes third and field 4 last, so argument order is not id order.
        return new PinMapSyncCallback(first, second, number, third);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PinMapSyncCallback[i];
    }
}
