/*
 * Wraps a non-null Activity or Context into one of three client types, each paired with a freshly
 * built options object. Every method throws on a null argument before it constructs anything.
 * Within each pair, the Activity and Context overloads build the same client type with the same
 * kind of options and differ only in the argument type passed through.
 */
package auth.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.auth_api.zbaa;
import com.google.android.gms.internal.auth_api.zbag;
import com.google.android.gms.internal.auth_api.zbaq;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.Preconditions;

public final class CredentialClientFactory {
    @NonNull
    public static AuthorizationClient getSignInClient(@NonNull final Activity activity) {
        // The options come from a builder given null, and a new one is built on every call.
        AuthorizationClient client = new zbaa(Preconditions.checkNotNull(activity),
                new AuthorizationOptionsBuilder(null).build());
        return client;
    }

    @NonNull
    public static AuthorizationClient getSignInClient(@NonNull final Context context) {
        return new zbaa(Preconditions.checkNotNull(context), new AuthorizationOptionsBuilder(null).build());
    }

    @NonNull
    public static CredentialsClient getCredentialClient(@NonNull final Activity activity) {
        final CredentialsClient client = new zbag(Preconditions.checkNotNull(activity), new IncludedTopPartBinding());
        return client;
    }

    @NonNull
    public static CredentialsClient getCredentialClient(@NonNull final Context context) {
        final CredentialsClient client = new zbag(Preconditions.checkNotNull(context), new IncludedTopPartBinding());
        return client;
    }

    @NonNull
    public static EmvConfig getHintClient(@NonNull final Activity activity) {
        return new zbaq(Preconditions.checkNotNull(activity), new ConstantKeyOptions());
    }

    @NonNull
    public static EmvConfig getHintClient(@NonNull final Context context) {
        return new zbaq(Preconditions.checkNotNull(context), new ConstantKeyOptions());
    }

    /**
     * A private constructor keeps the class static-only, and nothing here instantiates it.
     */
    private CredentialClientFactory() {
    }
}
