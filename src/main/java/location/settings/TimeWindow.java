package location.settings;

import android.os.Parcelable;

/**
 * A time window as TimeWindowCreator rebuilds it: four int fields, ids 1 to 4.
 */
public final class TimeWindow {
    public static final Parcelable.Creator CREATOR = new TimeWindowCreator();
    private final int field1;
    private final int field2;
    private final int field3;
    private final int field4;

    /**
     * Arguments are in parcel id order: field1 holds id 1, through field4 holding id 4.
     */
    public TimeWindow(int field1, int field2, int field3, int field4) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
    }
}
