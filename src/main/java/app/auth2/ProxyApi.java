/*
 * Defines the proxy Api and two factories for proxy clients. PROXY_API ties the name
 * "Auth.PROXY_API" to CredentialsClientBuilder and its own client key, PROXY_CLIENT is one shared
 * ProxyService, and Auth republishes both fields. The two factories differ only in taking an
 * Activity or a plain Context.
 */
package app.auth2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.auth.zzbo;
import com.google.android.gms.internal.auth.zzbt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;
import common.PublicApi;
import proxy.ProxyClient;
import proxy.ProxyService;
import com.google.android.gms.common.annotation.KeepForSdk;

@PublicApi
@KeepForSdk
public final class ProxyApi {
    @NonNull
    public static final Api.ClientKey PROXY_CLIENT_KEY = new Api.ClientKey<>();
    private static final Api.AbstractClientBuilder PROXY_CLIENT_BUILDER = new CredentialsClientBuilder();
    @NonNull
    @KeepForSdk
    @PublicApi
    public static final Api<CredentialsOptions> PROXY_API = new Api<>("Auth.PROXY_API", PROXY_CLIENT_BUILDER, PROXY_CLIENT_KEY);
    @NonNull
    @PublicApi
    @KeepForSdk
    public static final ProxyService PROXY_CLIENT = new zzbt();

    @NonNull
    @KeepForSdk
    public static ProxyClient createClient(@NonNull Activity activity, @Nullable CredentialsOptions credentialsOptions) {
        return new zzbo(activity, credentialsOptions);
    }

    @NonNull
    @KeepForSdk
    public static ProxyClient createContextClient(@NonNull Context context, @Nullable CredentialsOptions credentialsOptions) {
        return new zzbo(context, credentialsOptions);
    }
}
