/*
 * Rebuilds an EmailCredential from a safe-parcel encoded Parcel. It first reads the object header
 * to learn where the object ends. It then loops over field headers, reading field 1 and field 2 as
 * strings and skipping any other id. The two strings go to the EmailCredential constructor in id
 * order, and a field missing from the parcel leaves its argument null.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmailCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // This returns the absolute end position of this object, and the loop stops there so that
        // bytes of a following object are never consumed.
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        // Read fields by id until the end of the object, skipping unknown ones
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
            int fieldId = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header);
            // Each id is checked separately, so a repeated id overwrites the earlier value.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    second = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
                }
            } else {
                first = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws if the read position is not exactly the recorded end, so a corrupt field length
        // fails instead of passing silently.
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
        return new EmailCredential(first, second);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of i null slots, as Parcel needs when it reads typed arrays.
        return new EmailCredential[i];
    }
}
