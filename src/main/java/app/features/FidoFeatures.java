package app.features;

import com.google.android.gms.common.Feature;

/**
 * The service features that the FIDO availability call asks the Play services side to have.
 */
public final class FidoFeatures {
    /**
     * The feature name with version 1, as the availability call requires it.
     */
    public static final Feature FIDO_FEATURES = new Feature("fido_is_available", 1);

    private FidoFeatures() {
    }
}
