/*
 * Parcelable result of a location-settings check that pairs a Status with an optional
 * LocationSettingsStates. Because it implements Result, getStatus gives the outcome to generic
 * result handling. writeToParcel writes the status as field 1 and the states as field 2 through
 * their getters, and CREATOR is the matching reader. Field id 1000 is reserved.
 */
package location.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "LocationSettingsResultCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved(1000)
public final class LocationSettingsResult extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable implements com.google.android.gms.common.api.Result {

    @androidx.annotation.NonNull
    public static final Parcelable.Creator<LocationSettingsResult> CREATOR = new LocationSettingsResultCreator();
    /**
     * The constructor marks status NonNull but does not check it, so a null passed in is stored
     * and later returned as is.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getStatus", id = 1)
    private final Status status;
    /**
     * May be null. With the false flag in writeToParcel, a null value leaves field 2 out of the
     * parcel entirely instead of writing a null marker.
     */
    @androidx.annotation.Nullable
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getLocationSettingsStates", id = 2)
    private final LocationSettingsStates locationSettingsStates;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public LocationSettingsResult(@androidx.annotation.NonNull @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) Status status, @androidx.annotation.Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) LocationSettingsStates locationSettingsStates) {
        this.status = status;
        this.locationSettingsStates = locationSettingsStates;
    }

    @androidx.annotation.Nullable
    public LocationSettingsStates getLocationSettingsStates() {
        return this.locationSettingsStates;
    }

    @Override
    @androidx.annotation.NonNull
    public Status getStatus() {
        return this.status;
    }

    @Override
    public void writeToParcel(@androidx.annotation.NonNull Parcel parcel, int i) {
        // The header position is kept so finishObjectHeader can patch in the object length. The
        // flags value i is passed on to both nested parcelables.
        int headerPosition = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 1, getStatus(), i, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 2, getLocationSettingsStates(), i, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
