package location.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Result of a settings check: a status plus, possibly, the settings states.
 */
@x50.d_2.a_2(creator = "LocationSettingsResultCreator")
@x50.d_2.g_2(1000)
public final class LocationSettingsResult extends x50.a_2 implements q50.v_2 {

    @r.o0_2
    public static final Parcelable.Creator<LocationSettingsResult> CREATOR = new LocationSettingsResultCreator();
    @x50.d_2.c_2(getter = "getStatus", id = 1)
    private final Status status;
    /**
     * May be null. Callers must check before reading any flag.
     */
    @r.q0_2
    @x50.d_2.c_2(getter = "getLocationSettingsStates", id = 2)
    private final LocationSettingsStates locationSettingsStates;

    @x50.d_2.b_2
    public LocationSettingsResult(@r.o0_2 @x50.d_2.e_2(id = 1) Status status, @r.q0_2 @x50.d_2.e_2(id = 2) LocationSettingsStates locationSettingsStates) {
        this.status = status;
        this.locationSettingsStates = locationSettingsStates;
    }

    @r.q0_2
    public LocationSettingsStates getLocationSettingsStates() {
        return this.locationSettingsStates;
    }

    @Override
    @r.o0_2
    public Status getStatus() {
        return this.status;
    }

    @Override
    public void writeToParcel(@r.o0_2 Parcel parcel, int i) {
        int headerPosition = x50.c_2.a(parcel);
        // Ids 1 and 2 match the constructor parameter ids. The states are written even when null.
        x50.c_2.S(parcel, 1, getStatus(), i, false);
        x50.c_2.S(parcel, 2, getLocationSettingsStates(), i, false);
        x50.c_2.b(parcel, headerPosition);
    }
}
