/*
 * Response wrapper around a LocationSettingsResult; getLocationSettingsStates forwards to the
 * wrapped result and may return null.
 */
package location.settings;

public class LocationSettingsResultWrapper extends com.google.android.gms.common.api.Response<LocationSettingsResult> {
    public LocationSettingsResultWrapper(@androidx.annotation.NonNull LocationSettingsResult locationSettingsResult) {
        super(locationSettingsResult);
    }

    @androidx.annotation.Nullable
    public LocationSettingsStates getLocationSettingsStates() {
        return getResult().getLocationSettingsStates();
    }
}
