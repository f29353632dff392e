package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an EmailCredential from string fields 1 and 2, passed to the constructor in that order.
 */
public final class EmailCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = x50.b_2.i0(parcel);
        String first = null;
        // Either string stays null if its field is missing; a repeated id keeps the last value
        // read.
        String second = null;
        // Read fields by id until the end of the object, skipping unknown ones
        while (parcel.dataPosition() < end) {
            int header = x50.b_2.X(parcel);
            int fieldId = x50.b_2.O(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    x50.b_2.h0(parcel, header);
                } else {
                    second = x50.b_2.G(parcel, header);
                }
            } else {
                first = x50.b_2.G(parcel, header);
            }
        }
        x50.b_2.N(parcel, end);
        return new EmailCredential(first, second);
    }

    @Override
    public final Object[] newArray(int i) {
        return new EmailCredential[i];
    }
}
