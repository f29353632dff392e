/*
 * An exception subtype that passes its identifier and message straight to ProviderCredential.
 */
package app.auth;

public final class EmailPasswordCredential extends ProviderCredential {
    public EmailPasswordCredential(@androidx.annotation.NonNull String str, @androidx.annotation.NonNull String str2) {
        super(str, str2);
    }
}
