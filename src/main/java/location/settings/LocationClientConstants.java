package location.settings;

/**
 * Holds constants only. The private constructor prevents instances.
 */
public class LocationClientConstants extends q50.h_2 {
    public static final int VERSION_CODE = 8502;

    private LocationClientConstants() {
    }
}
