package barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads fields 2 to 3 into the Address2 constructor; other ids are skipped.
 */
public final class AddressCreator implements Parcelable.Creator<Barcode.Address2> {
    @Override
    public final Barcode.Address2 createFromParcel(Parcel parcel) {
        // Returns the offset where this object's payload ends. Every read below stays within it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int type = 0;
        String[] addressLines = null;
        // Id 1 has no case and is skipped like any unknown id. An absent id 2 leaves type at 0,
        // and an absent id 3 leaves the lines null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: type = SafeParcelReader.readInt(parcel, header); break;
                case 3: addressLines = SafeParcelReader.createStringArray(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Barcode.Address2(type, addressLines);
    }

    @Override
    public final Barcode.Address2[] newArray(int size) {
        return new Barcode.Address2[size];
    }
}
