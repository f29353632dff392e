package app.availability;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelFieldReader;

/**
 * Rebuilds a BinderParcel from fields tagged with ids, so the order of fields in the parcel does
 * not matter.
 */
public final class BinderParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readObjectHeader(parcel);
        // A field missing from the parcel keeps its default here: null or false.
        String text = null;
        IBinder binder = null;
        boolean result = false;
        boolean secondFlag = false;
        // Reads up to the object end. Unknown ids are skipped, so a parcel with extra fields still
        // reads.
        while (parcel.dataPosition() < end) {
            int header = ParcelFieldReader.readFieldHeader(parcel);
            int fieldId = ParcelFieldReader.getFieldId(header);
            if (fieldId == 1) {
                text = ParcelFieldReader.readString(parcel, header);
            } else if (fieldId == 2) {
                binder = ParcelFieldReader.readBinder(parcel, header);
            } else if (fieldId == 3) {
                result = ParcelFieldReader.readBool(parcel, header);
            } else if (fieldId == 4) {
                secondFlag = ParcelFieldReader.readBool(parcel, header);
            } else {
                ParcelFieldReader.skipField(parcel, header);
            }
        }
        ParcelFieldReader.checkEnd(parcel, end);
        // Constructor arguments follow the field ids in order 1, 2, 3, 4.
        return new BinderParcel(text, binder, result, secondFlag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new BinderParcel[size];
    }
}
