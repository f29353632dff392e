package app.auth;

public final class TwitterCredential extends ProviderCredential {
    /**
     * Identifier first, then the value handed to ProviderCredential's superclass.
     */
    public TwitterCredential(@r.o0_2 String str, @r.o0_2 String str2) {
        super(str, str2);
    }
}
