/*
 * A FirebaseException whose message comes from str2 and whose identifier, returned by
 * getIdentifier, comes from str.
 */
package app.auth;

public class ProviderCredential extends com.google.firebase.FirebaseException {
    private final String identifier;

    public ProviderCredential(@androidx.annotation.NonNull String str, @androidx.annotation.NonNull String str2) {
        super(str2);
        // Null or empty identifiers throw here, after super has already received the message.
        this.identifier = com.google.android.gms.common.internal.Preconditions.checkNotEmpty(str);
    }

    @androidx.annotation.NonNull
    public String getIdentifier() {
        return this.identifier;
    }
}
