package app.signin.parcel;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Constant key names. Changing a value breaks any data sent or stored under the old string.
 */
@KeepForSdk
public final class ServiceUriKeys
{
    @KeepForSdk
    @NonNull
    public static final String urlKey = "url";

    @KeepForSdk
    @NonNull
    public static final String localKey = "local";
}
