package location.settings;

/**
 * Result wrapper whose getter mirrors LocationSettingsResult.
 */
public class LocationSettingsResultWrapper extends q50.u_2<LocationSettingsResult> {
    public LocationSettingsResultWrapper(@r.o0_2 LocationSettingsResult locationSettingsResult) {
        super(locationSettingsResult);
    }

    /**
     * May be null when the result carried no states.
     */
    @r.q0_2
    public LocationSettingsStates getLocationSettingsStates() {
        return f().getLocationSettingsStates();
    }
}
