/*
 * Reads a MultiAssertionExtension from a SafeParcel object, keeping field id 1 as the flag and
 * skipping every other field. If field 1 is absent, the flag stays false. ensureAtEnd then checks
 * that reading stopped exactly at the object's recorded end.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MultiAssertionExtensionCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        boolean z = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // If id 1 appears more than once, each read overwrites the last, so the final value
            // wins.
            if (SafeParcelReader.getFieldId(readHeader) != 1) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                z = SafeParcelReader.readBoolean(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new MultiAssertionExtension(z);
    }


    @Override
    public final Object[] newArray(int i) {
        return new MultiAssertionExtension[i];
    }
}
