package location.settings;

import android.os.Parcelable;

import java.util.List;

/**
 * A request as TimeWindowRequestCreator rebuilds it: a list of TimeWindow (id 1) and an int (id 2).
 */
public final class TimeWindowRequest {
    public static final Parcelable.Creator CREATOR = new TimeWindowRequestCreator();
    /**
     * Holds the TimeWindow entries read under id 1; field2 holds the int of id 2.
     */
    private final List windows;
    private final int field2;

    public TimeWindowRequest(List windows, int field2) {
        this.windows = windows;
        this.field2 = field2;
    }
}
