/*
 * Holds one version constant and inherits the common status codes; the private constructor keeps
 * it from being instantiated.
 */
package location.settings;

public class LocationClientConstants extends com.google.android.gms.common.api.CommonStatusCodes {
    public static final int VERSION_CODE = 8502;

    private LocationClientConstants() {
    }
}
