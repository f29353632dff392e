/*
 * Collects the shared, static entry points for Google sign-in, credential saving and the proxy:
 * each Api bundles a display name, the builder that creates its client and the key that identifies
 * that client. The proxy fields are read from ProxyApi, so both classes expose the same objects,
 * and the private constructor blocks instantiation.
 */
package app.auth2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.internal.auth_api.zbd;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import common.PublicApi;
import proxy.ProxyService;
import com.google.android.gms.common.annotation.KeepForSdk;
import signin.SignInApi;
import signinimpl.SignInApiImpl;

public final class Auth {
    @NonNull
    public static final Api.ClientKey CREDENTIALS_CLIENT_KEY = new Api.ClientKey<>();
    @NonNull
    public static final Api.ClientKey SIGN_IN_CLIENT_KEY = new Api.ClientKey<>();
    /**
     * Builders sit above the Api fields that use them because static fields initialise in textual
     * order; moved below, each Api would be built with a null builder.
     */
    private static final Api.AbstractClientBuilder SIGN_IN_CLIENT_BUILDER = new SignInClientBuilder();
    private static final Api.AbstractClientBuilder CREDENTIALS_CLIENT_BUILDER = new SaveClientBuilder();
    @Deprecated
    @NonNull
    @KeepForSdk
    @PublicApi
    public static final Api<CredentialsOptions> PROXY_API = ProxyApi.PROXY_API;
    @NonNull
    public static final Api CREDENTIALS_API = new Api<>("Auth.CREDENTIALS_API", CREDENTIALS_CLIENT_BUILDER, CREDENTIALS_CLIENT_KEY);
    @NonNull
    public static final Api<GoogleSignInOptions> SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API", SIGN_IN_CLIENT_BUILDER, SIGN_IN_CLIENT_KEY);
    @NonNull
    public static final SignInApi CLIENT_HELPER = new SignInApiImpl();
    @Deprecated
    @NonNull
    @KeepForSdk
    @PublicApi
    public static final ProxyService PROXY_CLIENT = ProxyApi.PROXY_CLIENT;
    public static final zbd CREDENTIALS_CLIENT = new zbd();

    private Auth() {
    }
}
