package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads field 1 into the constructor; fields with other ids are not used.
 */
public final class PlayGamesAuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = x50.b_2.i0(parcel);
        // Null if field 1 is missing; if it repeats, the last value wins.
        String value = null;
        // Read fields by id until the end of the object, skipping unknown ones
        while (parcel.dataPosition() < end) {
            int header = x50.b_2.X(parcel);
            if (x50.b_2.O(header) != 1) {
                x50.b_2.h0(parcel, header);
            } else {
                value = x50.b_2.G(parcel, header);
            }
        }
        x50.b_2.N(parcel, end);
        return new PlayGamesAuthCredential(value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PlayGamesAuthCredential[i];
    }
}
