package barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads fields 2 to 15 into the DriverLicense constructor; other ids are skipped.
 */
public final class DriverLicenseCreator implements Parcelable.Creator<Barcode.DriverLicense> {
    @Override
    public final Barcode.DriverLicense createFromParcel(Parcel parcel) {
        // Returns the offset where this object's payload ends. Every read below stays within it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String documentType = null;
        String firstName = null;
        String middleName = null;
        String lastName = null;
        String gender = null;
        String addressStreet = null;
        String addressCity = null;
        String addressState = null;
        String addressZip = null;
        String licenseNumber = null;
        String issueDate = null;
        String expiryDate = null;
        String birthDate = null;
        String issuingCountry = null;
        // Id 1 is skipped like any unknown id. Every field is a String, including the three dates,
        // which are passed on unparsed. Any field absent from the parcel stays null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: documentType = SafeParcelReader.createString(parcel, header); break;
                case 3: firstName = SafeParcelReader.createString(parcel, header); break;
                case 4: middleName = SafeParcelReader.createString(parcel, header); break;
                case 5: lastName = SafeParcelReader.createString(parcel, header); break;
                case 6: gender = SafeParcelReader.createString(parcel, header); break;
                case 7: addressStreet = SafeParcelReader.createString(parcel, header); break;
                case 8: addressCity = SafeParcelReader.createString(parcel, header); break;
                case 9: addressState = SafeParcelReader.createString(parcel, header); break;
                case 10: addressZip = SafeParcelReader.createString(parcel, header); break;
                case 11: licenseNumber = SafeParcelReader.createString(parcel, header); break;
                case 12: issueDate = SafeParcelReader.createString(parcel, header); break;
                case 13: expiryDate = SafeParcelReader.createString(parcel, header); break;
                case 14: birthDate = SafeParcelReader.createString(parcel, header); break;
                case 15: issuingCountry = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // All fourteen values are Strings, so a swapped argument would still compile. Keep the
        // order matching ids 2 to 15.
        return new Barcode.DriverLicense(documentType, firstName, middleName, lastName, gender, addressStreet, addressCity, addressState, addressZip, licenseNumber, issueDate, expiryDate, birthDate, issuingCountry);
    }

    @Override
    public final Barcode.DriverLicense[] newArray(int size) {
        return new Barcode.DriverLicense[size];
    }
}
