/*
 * Decodes a safe-parcel Parcel into a GithubAuthCredential. After reading the object header, it
 * loops over field headers, keeps field 1 as a string and skips every other id.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

public final class FacebookCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        String value = null;
        // Read fields by id until the end of the object, skipping unknown ones
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
            // Only id 1 is recognised, and if it appears more than once the last value wins.
            if (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header) != 1) {
                com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                value = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws if the loop stopped anywhere other than the end position recorded at the start.
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
        return new GithubAuthCredential(value);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns i null slots for typed-array reads.
        return new GithubAuthCredential[i];
    }
}
