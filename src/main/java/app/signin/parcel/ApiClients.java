package app.signin.parcel;

import android.content.Context;

/**
 * Static factory. The private constructor blocks instantiation.
 */
@com.google.android.gms.common.annotation.KeepForSdk
public class ApiClients {
    /**
     * Creates a {@link ApiClient} with the default {@link ApiKey}.
     */
    @com.google.android.gms.common.annotation.KeepForSdk
    @androidx.annotation.NonNull
    public static com.google.android.gms.common.internal.TelemetryLoggingClient createDefault(@androidx.annotation.NonNull Context context) {
        // The default key has no api name, so it equals any other key built without one.
        return create(context, ApiKey.defaultInstance);
    }

    /**
     * Creates an ApiClient with the given {@link ApiKey}.
     *
     * @param context the Context the ApiClient is created in.
     * @param apiKey  the ApiKey to be used when creating the ApiClient
     * @return an ApiClient that used the supplied ApiKey.
     */
    @com.google.android.gms.common.annotation.KeepForSdk
    @androidx.annotation.NonNull
    public static com.google.android.gms.common.internal.TelemetryLoggingClient create(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull ApiKey apiKey) {
        return com.google.android.gms.common.internal.TelemetryLogging.getClient(context,
                com.google.android.gms.common.internal.TelemetryLoggingOptions.builder().setApi(apiKey.toBundle().getString("api")).build());
    }

    private ApiClients() {
    }
}
