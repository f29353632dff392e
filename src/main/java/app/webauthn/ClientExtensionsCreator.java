/*
 * Rebuilds a FidoCredentialDetails from a SafeParcel-encoded object. It reads the object header to
 * learn where the object ends, then reads field headers one by one until it reaches that point.
 * Ids 1 and 2 are stored as strings, 3 and 4 as byte arrays and 5 and 6 as booleans. Unknown ids
 * are skipped, and any field that is absent keeps its default of null or false.
 */
package app.webauthn;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ClientExtensionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        byte[] bArr = null;
        byte[] bArr2 = null;
        boolean z = false;
        boolean z2 = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    str = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 2:
                    str2 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    bArr = SafeParcelReader.createByteArray(parcel, readHeader);
                    break;
                case 4:
                    bArr2 = SafeParcelReader.createByteArray(parcel, readHeader);
                    break;
                case 5:
                    z = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 6:
                    z2 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Fails if reading stopped anywhere other than the recorded end, which catches a field
        // that ran past the object's length.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new FidoCredentialDetails(str, str2, bArr, bArr2, z, z2);
    }


    @Override
    public final Object[] newArray(int i) {
        return new FidoCredentialDetails[i];
    }
}
