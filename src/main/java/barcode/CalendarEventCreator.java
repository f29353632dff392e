package barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads fields 2 to 8 into the CalendarEvent constructor; other ids are skipped.
 */
public final class CalendarEventCreator implements Parcelable.Creator<Barcode.CalendarEvent> {
    @Override
    public final Barcode.CalendarEvent createFromParcel(Parcel parcel) {
        // Named objectEnd because end holds the event's end time in this method.
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        String summary = null;
        String description = null;
        String location = null;
        String organizer = null;
        String status = null;
        Barcode.CalendarDateTime start = null;
        Barcode.CalendarDateTime end = null;
        // Id 1 is skipped like any unknown id. Absent strings and times stay null. Start and end
        // are each bounded by their own nested header.
        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: summary = SafeParcelReader.createString(parcel, header); break;
                case 3: description = SafeParcelReader.createString(parcel, header); break;
                case 4: location = SafeParcelReader.createString(parcel, header); break;
                case 5: organizer = SafeParcelReader.createString(parcel, header); break;
                case 6: status = SafeParcelReader.createString(parcel, header); break;
                case 7: start = SafeParcelReader.createParcelable(parcel, header, Barcode.CalendarDateTime.CREATOR); break;
                case 8: end = SafeParcelReader.createParcelable(parcel, header, Barcode.CalendarDateTime.CREATOR); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        // Start and end are both CalendarDateTime, so swapping them in this call would still
        // compile.
        return new Barcode.CalendarEvent(summary, description, location, organizer, status, start, end);
    }

    @Override
    public final Barcode.CalendarEvent[] newArray(int size) {
        return new Barcode.CalendarEvent[size];
    }
}
