/*
 * Rebuilds a SignResponseData from a SafeParcel by walking field headers up to the end recorded in
 * the object header. It takes three byte arrays and one string by field id and skips any other id.
 */
package fido.u2f.wire;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.u2f.api.common.SignResponseData;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignResponseDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        // Each variable stays null when its field is missing from the parcel.
        byte[] bArr = null;
        byte[] bArr2 = null;
        byte[] bArr3 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    bArr3 = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    bArr2 = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    bArr = SafeParcelReader.createByteArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading ran past the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow ascending field id, fields 2, 3, 4 and then 5, while the array variable
        // names run the other way, so any change to this mapping must follow the ids, not the
        // names.
        return new SignResponseData(bArr3, str, bArr2, bArr);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignResponseData[i];
    }
}
