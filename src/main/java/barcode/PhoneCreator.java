package barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads fields 2 to 3 into the Phone constructor; other ids are skipped.
 */
public final class PhoneCreator implements Parcelable.Creator<Barcode.Phone> {
    @Override
    public final Barcode.Phone createFromParcel(Parcel parcel) {
        // Returns the offset where this object's payload ends. Every read below stays within it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int phoneType = 0;
        String phoneNumber = null;
        // Id 1 is skipped like any unknown id. An absent type reads as 0, and an absent number
        // stays null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: phoneType = SafeParcelReader.readInt(parcel, header); break;
                case 3: phoneNumber = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Barcode.Phone(phoneType, phoneNumber);
    }

    @Override
    public final Barcode.Phone[] newArray(int size) {
        return new Barcode.Phone[size];
    }
}
