/*
 * Holds fixed strings used as Intent extra keys, plus one action name. Their values must match
 * whatever code reads the same keys.
 */
package app.signin.parcel;

@com.google.android.gms.common.annotation.KeepForSdk
public final class ExtraKeys {
    /**
     * This key and networkToUseExtra are short names without a package prefix, unlike the other
     * keys.
     */
    @com.google.android.gms.common.annotation.KeepForSdk
    @androidx.annotation.NonNull
    public static final String errorCodeExtra = "gms_error_code";

    @com.google.android.gms.common.annotation.KeepForSdk
    @androidx.annotation.NonNull
    public static final String networkToUseExtra = "networkToUse";

    /**
     * An Intent action string rather than an extra key.
     */
    @com.google.android.gms.common.annotation.KeepForSdk
    @androidx.annotation.NonNull
    public static final String loadImageAction = "com.google.android.gms.common.images.LOAD_IMAGE";

    @com.google.android.gms.common.annotation.KeepForSdk
    @androidx.annotation.NonNull
    public static final String uriExtra = "com.google.android.gms.extras.uri";

    @com.google.android.gms.common.annotation.KeepForSdk
    @androidx.annotation.NonNull
    public static final String resultReceiverExtra = "com.google.android.gms.extras.resultReceiver";

    @com.google.android.gms.common.annotation.KeepForSdk
    @androidx.annotation.NonNull
    public static final String priorityExtra = "com.google.android.gms.extras.priority";
}
