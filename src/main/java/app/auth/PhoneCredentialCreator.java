package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds a MeasurePolicy from string fields 1, 2, 4 and 6 and boolean field 5; id 3 is not read.
 */
public final class PhoneCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = x50.b_2.i0(parcel);
        String first = null;
        String second = null;
        String third = null;
        String fourth = null;
        // False if field 5 is absent; any missing string stays null.
        boolean flag = false;
        // Read fields by id until the end of the object, skipping unknown ones
        while (parcel.dataPosition() < end) {
            int header = x50.b_2.X(parcel);
            int fieldId = x50.b_2.O(header);
            if (fieldId == 1) {
                first = x50.b_2.G(parcel, header);
            } else if (fieldId == 2) {
                second = x50.b_2.G(parcel, header);
            } else if (fieldId != 4) {
                if (fieldId != 5) {
                    if (fieldId != 6) {
                        x50.b_2.h0(parcel, header);
                    } else {
                        fourth = x50.b_2.G(parcel, header);
                    }
                } else {
                    flag = x50.b_2.P(parcel, header);
                }
            } else {
                third = x50.b_2.G(parcel, header);
            }
        }
        x50.b_2.N(parcel, end);
        // Field 6 is passed last, after the flag, so argument order differs from id order.
        return new MeasurePolicy(first, second, third, flag, fourth);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MeasurePolicy[i];
    }
}
