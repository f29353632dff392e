/*
 * Decodes a StatusParcel from a SafeParcel-format Parcel by reading tagged fields up to the end
 * offset given in the header. Field 1 is a boolean, field 2 a string, and fields 3 and 4 are ints.
 * A field that is absent keeps its default of false, null or 0. The constructor receives the
 * values in field order: result, text, firstValue, secondValue.
 */
package app.availability;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends; the loop reads fields only up to it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean result = false;
        int secondValue = 0;
        String text = null;
        int firstValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                result = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 2) {
                text = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                firstValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 4) {
                secondValue = SafeParcelReader.readInt(parcel, header);
            } else {
                // Skips any other field id using its encoded length, so a parcel with extra fields
                // still decodes.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws unless the read position is exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatusParcel(result, text, firstValue, secondValue);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Elements of the new array start as null.
        return new StatusParcel[size];
    }
}
