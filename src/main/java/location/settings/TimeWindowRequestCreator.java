package location.settings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Rebuilds a TimeWindowRequest. Id 1 holds a list of TimeWindow, id 2 holds an int.
 */
public final class TimeWindowRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = x50.b_2.i0(parcel);
        int field2 = 0;
        ArrayList windows = null;
        // If id 1 never appears, windows stays null and the request is built with a null list, not
        // an empty one.
        while (parcel.dataPosition() < end) {
            int header = x50.b_2.X(parcel);
            int fieldId = x50.b_2.O(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Ids other than 1 and 2 take this branch and leave both values unchanged.
                    x50.b_2.h0(parcel, header);
                } else {
                    field2 = x50.b_2.Z(parcel, header);
                }
            } else {
                windows = x50.b_2.L(parcel, header, TimeWindow.CREATOR);
            }
        }
        x50.b_2.N(parcel, end);
        return new TimeWindowRequest(windows, field2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TimeWindowRequest[i];
    }
}
