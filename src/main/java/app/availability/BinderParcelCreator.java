/*
 * Rebuilds a BinderParcel from a SafeParcel-encoded Parcel. It reads the object header to learn
 * where the data ends, then reads tagged fields one by one: field 1 is a string, field 2 an
 * IBinder, and fields 3 and 4 booleans. A field that is absent keeps its default of null or false.
 * All four values then go to the BinderParcel constructor.
 */
package app.availability;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BinderParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's data ends;
        // the loop reads only up to that point.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        IBinder binder = null;
        boolean result = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                text = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                binder = SafeParcelReader.readIBinder(parcel, header);
            } else if (fieldId == 3) {
                result = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 4) {
                secondFlag = SafeParcelReader.readBoolean(parcel, header);
            } else {
                // Skips any other field id by its encoded length, so a parcel carrying extra
                // fields still decodes.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails with an exception unless reading stopped exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BinderParcel(text, binder, result, secondFlag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Elements of the new array start as null.
        return new BinderParcel[size];
    }
}
