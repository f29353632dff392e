/*
 * Immutable parcelable snapshot of six booleans: for GPS, network location and BLE, whether each
 * is usable and whether each is present. Plain getters return the stored flags, and two combined
 * getters OR the GPS and network flags while leaving BLE out. writeToParcel writes the six flags
 * as fields 1 to 6 through the getters. fromIntent rebuilds an instance from an Intent extra using
 * CREATOR.
 */
package location.settings;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "LocationSettingsStatesCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved(1000)
public final class LocationSettingsStates extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    /**
     * Used both by Parcelable reads and by fromIntent to deserialize the extra.
     */
    @androidx.annotation.NonNull
    public static final Parcelable.Creator<LocationSettingsStates> CREATOR = new LocationSettingsStatesCreator();
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "isGpsUsable", id = 1)
    private final boolean gpsUsable;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "isNetworkLocationUsable", id = 2)
    private final boolean networkLocationUsable;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "isBleUsable", id = 3)
    private final boolean bleUsable;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "isGpsPresent", id = 4)
    private final boolean gpsPresent;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "isNetworkLocationPresent", id = 5)
    private final boolean networkLocationPresent;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "isBlePresent", id = 6)
    private final boolean blePresent;

    /**
     * The parameters come in id order: the three usable flags (GPS, network, BLE), then the three
     * present flags. Swapping two boolean arguments still compiles, so callers must follow this
     * order.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public LocationSettingsStates(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) boolean gpsUsable, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) boolean networkLocationUsable, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) boolean bleUsable, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 4) boolean gpsPresent, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 5) boolean networkLocationPresent, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 6) boolean blePresent) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
        this.bleUsable = bleUsable;
        this.gpsPresent = gpsPresent;
        this.networkLocationPresent = networkLocationPresent;
        this.blePresent = blePresent;
    }

    /**
     * Reads the extra stored under the fixed key and rebuilds it with CREATOR. The result is
     * Nullable, so callers must handle an Intent that carries no such extra.
     */
    @androidx.annotation.Nullable
    public static LocationSettingsStates fromIntent(@androidx.annotation.NonNull Intent intent) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer.deserializeFromIntentExtra(intent, "com.google.android.gms.location.LOCATION_SETTINGS_STATES", CREATOR);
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
     * Combines only GPS and network. For example, gpsPresent false and networkLocationPresent true
     * gives true, and blePresent has no effect.
     */
    public boolean isLocationPresent() {
        return this.gpsPresent || this.networkLocationPresent;
    }

    /**
     * Also ignores BLE. For example, gpsUsable false, networkLocationUsable false and bleUsable
     * true gives false.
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
    public void writeToParcel(@androidx.annotation.NonNull Parcel parcel, int i) {
        // The header position lets finishObjectHeader patch in the length. Each boolean goes out
        // under the same id as its Field annotation and constructor parameter.
        int headerPosition = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 1, isGpsUsable());
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 2, isNetworkLocationUsable());
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 3, isBleUsable());
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 4, isGpsPresent());
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 5, isNetworkLocationPresent());
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 6, isBlePresent());
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
