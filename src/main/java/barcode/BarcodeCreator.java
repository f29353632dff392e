package barcode;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads fields 2 to 17 into the Barcode constructor; other ids are skipped.
 */
public final class BarcodeCreator implements Parcelable.Creator<Barcode> {
    @Override
    public final Barcode createFromParcel(Parcel parcel) {
        // Returns the offset where this object's payload ends. Every read below stays within it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int formatType = 0;
        String displayValue = null;
        String rawValue = null;
        int valueType = 0;
        Point[] cornerPoints = null;
        Barcode.Email email = null;
        Barcode.Phone phone = null;
        Barcode.Sms sms = null;
        Barcode.WiFi wifi = null;
        Barcode.UrlBookmark url = null;
        Barcode.GeoPoint geoPoint = null;
        Barcode.CalendarEvent calendarEvent = null;
        Barcode.ContactInfo contactInfo = null;
        Barcode.DriverLicense driverLicense = null;
        byte[] rawBytes = null;
        boolean isValid = false;
        // Id 1 has no case and is skipped like any unknown id. Fields may arrive in any order.
        // Each one missing from the parcel stays at its default: null for objects and arrays, 0
        // for the two ints and false for isValid. The typed sub-values are read with their own
        // creators, so each nested payload is bounded by its own header.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: formatType = SafeParcelReader.readInt(parcel, header); break;
                case 3: displayValue = SafeParcelReader.createString(parcel, header); break;
                case 4: rawValue = SafeParcelReader.createString(parcel, header); break;
                case 5: valueType = SafeParcelReader.readInt(parcel, header); break;
                case 6: cornerPoints = SafeParcelReader.createTypedArray(parcel, header, Point.CREATOR); break;
                case 7: email = SafeParcelReader.createParcelable(parcel, header, Barcode.Email.CREATOR); break;
                case 8: phone = SafeParcelReader.createParcelable(parcel, header, Barcode.Phone.CREATOR); break;
                case 9: sms = SafeParcelReader.createParcelable(parcel, header, Barcode.Sms.CREATOR); break;
                case 10: wifi = SafeParcelReader.createParcelable(parcel, header, Barcode.WiFi.CREATOR); break;
                case 11: url = SafeParcelReader.createParcelable(parcel, header, Barcode.UrlBookmark.CREATOR); break;
                case 12: geoPoint = SafeParcelReader.createParcelable(parcel, header, Barcode.GeoPoint.CREATOR); break;
                case 13: calendarEvent = SafeParcelReader.createParcelable(parcel, header, Barcode.CalendarEvent.CREATOR); break;
                case 14: contactInfo = SafeParcelReader.createParcelable(parcel, header, Barcode.ContactInfo.CREATOR); break;
                case 15: driverLicense = SafeParcelReader.createParcelable(parcel, header, Barcode.DriverLicense.CREATOR); break;
                case 16: rawBytes = SafeParcelReader.createByteArray(parcel, header); break;
                case 17: isValid = SafeParcelReader.readBoolean(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments are positional. Their order must follow ids 2 to 17 as the constructor
        // takes them.
        return new Barcode(formatType, displayValue, rawValue, valueType, cornerPoints, email, phone, sms, wifi, url, geoPoint, calendarEvent, contactInfo, driverLicense, rawBytes, isValid);
    }

    @Override
    public final Barcode[] newArray(int size) {
        return new Barcode[size];
    }
}
