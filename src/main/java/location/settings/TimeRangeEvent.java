package location.settings;

import android.os.Parcelable;

/**
 * A time range event as TimeRangeEventCreator rebuilds it: two longs (ids 1, 2) and three ints (ids 3 to 5).
 */
public final class TimeRangeEvent {
    /**
     * Rebuilds the event from a parcel; the fields below follow its ids in order.
     */
    public static final Parcelable.Creator CREATOR = new TimeRangeEventCreator();
    private final long field1;
    private final long field2;
    private final int field3;
    private final int field4;
    private final int field5;

    /**
     * Arguments follow the parcel ids: field1 holds id 1, through field5 holding id 5.
     */
    public TimeRangeEvent(long field1, long field2, int field3, int field4, int field5) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
    }
}
