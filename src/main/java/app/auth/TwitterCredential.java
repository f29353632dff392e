package app.auth;

/**
 * An exception subtype that passes its identifier and message straight to ProviderCredential.
 */
public final class TwitterCredential extends ProviderCredential {
    public TwitterCredential(@androidx.annotation.NonNull String str, @androidx.annotation.NonNull String str2) {
        super(str, str2);
    }
}
