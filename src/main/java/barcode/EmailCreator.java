package barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads fields 2 to 5 into the Email constructor; other ids are skipped.
 */
public final class EmailCreator implements Parcelable.Creator<Barcode.Email> {
    @Override
    public final Barcode.Email createFromParcel(Parcel parcel) {
        // Returns the offset where this object's payload ends. Every read below stays within it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int emailType = 0;
        String address = null;
        String body = null;
        String subject = null;
        // Id 1 is skipped like any unknown id. An absent type reads as 0, and absent strings stay
        // null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: emailType = SafeParcelReader.readInt(parcel, header); break;
                case 3: address = SafeParcelReader.createString(parcel, header); break;
                case 4: body = SafeParcelReader.createString(parcel, header); break;
                case 5: subject = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Barcode.Email(emailType, address, body, subject);
    }

    @Override
    public final Barcode.Email[] newArray(int size) {
        return new Barcode.Email[size];
    }
}
