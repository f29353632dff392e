package app.availability;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelFieldReader;

/**
 * Rebuilds a StatusParcel from fields tagged with ids, so the order of fields in the parcel does
 * not matter.
 */
public final class StatusParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readObjectHeader(parcel);
        // A field missing from the parcel keeps its default here: false, null or 0.
        boolean result = false;
        int secondValue = 0;
        String text = null;
        int firstValue = 0;
        // Reads up to the object end. Unknown ids are skipped, so a parcel with extra fields still
        // reads.
        while (parcel.dataPosition() < end) {
            int header = ParcelFieldReader.readFieldHeader(parcel);
            int fieldId = ParcelFieldReader.getFieldId(header);
            if (fieldId == 1) {
                result = ParcelFieldReader.readBool(parcel, header);
            } else if (fieldId == 2) {
                text = ParcelFieldReader.readString(parcel, header);
            } else if (fieldId == 3) {
                firstValue = ParcelFieldReader.readInt32(parcel, header);
            } else if (fieldId == 4) {
                secondValue = ParcelFieldReader.readInt32(parcel, header);
            } else {
                ParcelFieldReader.skipField(parcel, header);
            }
        }
        ParcelFieldReader.checkEnd(parcel, end);
        // Constructor arguments follow the field ids in order 1, 2, 3, 4.
        return new StatusParcel(result, text, firstValue, secondValue);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new StatusParcel[size];
    }
}
