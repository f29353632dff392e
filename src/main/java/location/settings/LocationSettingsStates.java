package location.settings;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Six flags split into presence (the hardware exists) and usability (it can be used now), each for
 * GPS, network location and BLE.
 */
@x50.d_2.a_2(creator = "LocationSettingsStatesCreator")
@x50.d_2.g_2(1000)
public final class LocationSettingsStates extends x50.a_2 {

    @r.o0_2
    public static final Parcelable.Creator<LocationSettingsStates> CREATOR = new LocationSettingsStatesCreator();
    @x50.d_2.c_2(getter = "isGpsUsable", id = 1)
    private final boolean gpsUsable;
    @x50.d_2.c_2(getter = "isNetworkLocationUsable", id = 2)
    private final boolean networkLocationUsable;
    @x50.d_2.c_2(getter = "isBleUsable", id = 3)
    private final boolean bleUsable;
    @x50.d_2.c_2(getter = "isGpsPresent", id = 4)
    private final boolean gpsPresent;
    @x50.d_2.c_2(getter = "isNetworkLocationPresent", id = 5)
    private final boolean networkLocationPresent;
    @x50.d_2.c_2(getter = "isBlePresent", id = 6)
    private final boolean blePresent;

    /**
     * Parameter order follows ids 1 to 6: the three usable flags first, then the three present
     * flags. Swapping arguments swaps meanings with no type error.
     */
    @x50.d_2.b_2
    public LocationSettingsStates(@x50.d_2.e_2(id = 1) boolean gpsUsable, @x50.d_2.e_2(id = 2) boolean networkLocationUsable, @x50.d_2.e_2(id = 3) boolean bleUsable, @x50.d_2.e_2(id = 4) boolean gpsPresent, @x50.d_2.e_2(id = 5) boolean networkLocationPresent, @x50.d_2.e_2(id = 6) boolean blePresent) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
        this.bleUsable = bleUsable;
        this.gpsPresent = gpsPresent;
        this.networkLocationPresent = networkLocationPresent;
        this.blePresent = blePresent;
    }

    /**
     * Reads the states stored in the intent under the fixed extra key shown here. The result may
     * be null.
     */
    @r.q0_2
    public static LocationSettingsStates fromIntent(@r.o0_2 Intent intent) {
        return x50.e_2.b(intent, "com.google.android.gms.location.LOCATION_SETTINGS_STATES", CREATOR);
    }

    public boolean isBlePresent() {
        return this.blePresent;
    }

    public boolean isBleUsable() {
        return this.bleUsable;
    }

    public boolean isGpsPresent() {
        return this.gpsPresent;
    }

    public boolean isGpsUsable() {
        return this.gpsUsable;
    }

    /**
     * BLE is left out. Example: gpsPresent false, networkLocationPresent true, blePresent true
     * gives true. With only blePresent true it gives false.
     */
    public boolean isLocationPresent() {
        return this.gpsPresent || this.networkLocationPresent;
    }

    /**
     * Same rule as presence: only GPS and network count, so BLE alone never makes location usable.
     */
    public boolean isLocationUsable() {
        return this.gpsUsable || this.networkLocationUsable;
    }

    public boolean isNetworkLocationPresent() {
        return this.networkLocationPresent;
    }

    public boolean isNetworkLocationUsable() {
        return this.networkLocationUsable;
    }

    @Override
    public void writeToParcel(@r.o0_2 Parcel parcel, int i) {
        // Write ids and order mirror the constructor ids. A change on one side must be made on the
        // other.
        int headerPosition = x50.c_2.a(parcel);
        x50.c_2.g(parcel, 1, isGpsUsable());
        x50.c_2.g(parcel, 2, isNetworkLocationUsable());
        x50.c_2.g(parcel, 3, isBleUsable());
        x50.c_2.g(parcel, 4, isGpsPresent());
        x50.c_2.g(parcel, 5, isNetworkLocationPresent());
        x50.c_2.g(parcel, 6, isBlePresent());
        x50.c_2.b(parcel, headerPosition);
    }
}
