package barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads fields 2 to 3 into the Sms constructor; other ids are skipped.
 */
public final class SmsCreator implements Parcelable.Creator<Barcode.Sms> {
    @Override
    public final Barcode.Sms createFromParcel(Parcel parcel) {
        // Returns the offset where this object's payload ends. Every read below stays within it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String phoneNumber = null;
        String message = null;
        // Id 1 is skipped like any unknown id. An absent number or message stays null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: phoneNumber = SafeParcelReader.createString(parcel, header); break;
                case 3: message = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Both values are Strings, so swapping them in this call would still compile.
        return new Barcode.Sms(phoneNumber, message);
    }

    @Override
    public final Barcode.Sms[] newArray(int size) {
        return new Barcode.Sms[size];
    }
}
