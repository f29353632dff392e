package barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads fields 2 to 8 into the ContactInfo constructor; other ids are skipped.
 */
public final class ContactInfoCreator implements Parcelable.Creator<Barcode.ContactInfo> {
    @Override
    public final Barcode.ContactInfo createFromParcel(Parcel parcel) {
        // Returns the offset where this object's payload ends. Every read below stays within it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Barcode.PersonName personName = null;
        String organization = null;
        String title = null;
        Barcode.Phone[] phones = null;
        Barcode.Email[] emails = null;
        String[] urls = null;
        Barcode.Address2[] addresses = null;
        // Id 1 is skipped like any unknown id. An absent list of phones, emails, urls or addresses
        // stays null rather than empty, so callers must check for null. Nested entries are read by
        // their own creators.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: personName = SafeParcelReader.createParcelable(parcel, header, Barcode.PersonName.CREATOR); break;
                case 3: organization = SafeParcelReader.createString(parcel, header); break;
                case 4: title = SafeParcelReader.createString(parcel, header); break;
                case 5: phones = SafeParcelReader.createTypedArray(parcel, header, Barcode.Phone.CREATOR); break;
                case 6: emails = SafeParcelReader.createTypedArray(parcel, header, Barcode.Email.CREATOR); break;
                case 7: urls = SafeParcelReader.createStringArray(parcel, header); break;
                case 8: addresses = SafeParcelReader.createTypedArray(parcel, header, Barcode.Address2.CREATOR); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Barcode.ContactInfo(personName, organization, title, phones, emails, urls, addresses);
    }

    @Override
    public final Barcode.ContactInfo[] newArray(int size) {
        return new Barcode.ContactInfo[size];
    }
}
