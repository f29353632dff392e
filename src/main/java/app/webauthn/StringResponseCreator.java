/*
 * Reads a SafeParcel object whose only field of interest is id 2, a string, and passes it to a new
 * FidoAppIdExtension; other ids are skipped. If id 2 is missing, the constructor receives null.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // The id checked here is 2, not 1; a writer must use the same id for the value to be
            // picked up.
            if (SafeParcelReader.getFieldId(readHeader) != 2) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                str = SafeParcelReader.createString(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new FidoAppIdExtension(str);
    }


    @Override
    public final Object[] newArray(int i) {
        return new FidoAppIdExtension[i];
    }
}
