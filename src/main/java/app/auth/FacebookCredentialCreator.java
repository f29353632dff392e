package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a credential from a parcel that holds one string field, with id 1.
 */
public final class FacebookCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = x50.b_2.i0(parcel);
        // Stays null if field 1 never appears; if it repeats, the last value wins.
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
        return new GithubAuthCredential(value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GithubAuthCredential[i];
    }
}
