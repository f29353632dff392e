/*
 * Decodes a safe-parcel Parcel into a MeasurePolicy. After the object header gives the end
 * position, each field header is dispatched by its id. Ids 1, 2, 4 and 6 are read as strings and
 * id 5 as a boolean, while any other id, including 3, is skipped. The values reach the constructor
 * as id 1, id 2, id 4, the id 5 flag and then id 6, so the argument order differs from the id
 * order.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

public final class PhoneCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        String third = null;
        String fourth = null;
        // Fields absent from the parcel stay null, and the flag stays false.
        boolean flag = false;
        // Read fields by id until the end of the object, skipping unknown ones
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
            int fieldId = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                first = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                second = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 4) {
                if (fieldId != 5) {
                    if (fieldId != 6) {
                        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        fourth = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
                    }
                } else {
                    flag = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header);
                }
            } else {
                third = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws unless the read position equals the end recorded from the header.
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
        return new MeasurePolicy(first, second, third, flag, fourth);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns i null slots for typed-array reads.
        return new MeasurePolicy[i];
    }
}
