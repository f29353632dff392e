/*
 * Decodes a safe-parcel Parcel into a PlayGamesAuthCredential. It reads the object header, keeps
 * field 1 as a string, skips other ids and finally checks that reading ended at the recorded end
 * position.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlayGamesAuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        String value = null;
        // Read fields by id until the end of the object, skipping unknown ones
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
            // A repeated id 1 overwrites the earlier value.
            if (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header) != 1) {
                com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                value = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
            }
        }
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
        // If field 1 never appeared, value is null and the constructor's non-empty check throws.
        return new PlayGamesAuthCredential(value);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns i null slots for typed-array reads.
        return new PlayGamesAuthCredential[i];
    }
}
