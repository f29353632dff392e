package barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads fields 2 to 9 into the CalendarDateTime constructor; other ids are skipped.
 */
public final class CalendarDateTimeCreator implements Parcelable.Creator<Barcode.CalendarDateTime> {
    @Override
    public final Barcode.CalendarDateTime createFromParcel(Parcel parcel) {
        // Returns the offset where this object's payload ends. Every read below stays within it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int year = 0;
        int month = 0;
        int day = 0;
        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        boolean isUtc = false;
        String rawValue = null;
        // Id 1 is skipped like any unknown id. A date or time part that is absent reads as 0,
        // which cannot be told apart from a 0 that was sent. An absent rawValue stays null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: year = SafeParcelReader.readInt(parcel, header); break;
                case 3: month = SafeParcelReader.readInt(parcel, header); break;
                case 4: day = SafeParcelReader.readInt(parcel, header); break;
                case 5: hours = SafeParcelReader.readInt(parcel, header); break;
                case 6: minutes = SafeParcelReader.readInt(parcel, header); break;
                case 7: seconds = SafeParcelReader.readInt(parcel, header); break;
                case 8: isUtc = SafeParcelReader.readBoolean(parcel, header); break;
                case 9: rawValue = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Barcode.CalendarDateTime(year, month, day, hours, minutes, seconds, isUtc, rawValue);
    }

    @Override
    public final Barcode.CalendarDateTime[] newArray(int size) {
        return new Barcode.CalendarDateTime[size];
    }
}
