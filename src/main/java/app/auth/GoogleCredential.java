package app.auth;

/**
 * An exception subtype that forwards its identifier and message to ProviderCredential unchanged.
 */
public class GoogleCredential extends ProviderCredential {
    public GoogleCredential(@androidx.annotation.NonNull String str, @androidx.annotation.NonNull String str2) {
        super(str, str2);
    }
}
