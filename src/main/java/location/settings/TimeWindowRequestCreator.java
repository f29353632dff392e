/*
 * Rebuilds a TimeWindowRequest from SafeParcel data. Field 1 is a typed list of TimeWindow objects
 * read with TimeWindow.CREATOR, field 2 is an int, and any other id is skipped. Both are passed to
 * the TimeWindowRequest constructor, list first.
 */
package location.settings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TimeWindowRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        int field2 = 0;
        // If field 1 is absent, windows stays null and the request receives null rather than an
        // empty list; field2 defaults to 0.
        ArrayList windows = null;
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
            int fieldId = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    field2 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
                }
            } else {
                // Each element is rebuilt by TimeWindowCreator through TimeWindow.CREATOR.
                windows = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, TimeWindow.CREATOR);
            }
        }
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
        return new TimeWindowRequest(windows, field2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TimeWindowRequest[i];
    }
}
