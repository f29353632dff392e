/*
 * Rebuilds password request options from a SafeParcelable parcel. It reads the header to learn
 * where the object ends, walks each field up to that point, and keeps the boolean stored under id
 * 1. All other ids are skipped, and the boolean is finally passed to the builder's setSupported.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagStateCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        boolean hasResolution = false;
        while (parcel.dataPosition() < i) {
            int header = SafeParcelReader.readHeader(parcel);
            // If id 1 never appears, the flag stays false. If it appears twice, the later value
            // wins.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                hasResolution = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        // Checks that the loop stopped exactly at the end position taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new com.google.android.gms.auth.api.identity.BeginSignInRequest.PasswordRequestOptions.Builder().setSupported(hasResolution).build();
    }

    @Override
    public final Object[] newArray(int i) {
        return new com.google.android.gms.auth.api.identity.BeginSignInRequest.PasswordRequestOptions[i];
    }

}
