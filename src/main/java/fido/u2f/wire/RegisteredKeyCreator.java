/*
 * Rebuilds a RegisteredKey from a SafeParcel. It reads the object header to find where the fields
 * end and walks each field header up to that point. The nested key handle and the two strings are
 * kept by id, and unknown ids are skipped before the public constructor is called.
 */
package fido.u2f.wire;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.u2f.api.common.KeyHandle;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RegisteredKeyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        KeyHandle keyHandle = null;
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    // The nested object is read with KeyHandle.CREATOR, matching the parcelable
                    // written under field 2.
                    keyHandle = SafeParcelReader.createParcelable(parcel, header, KeyHandle.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading passed the recorded end; a parcel without field 2 leaves keyHandle
        // null, which the constructor rejects with NullPointerException.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RegisteredKey(keyHandle, str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RegisteredKey[i];
    }
}
