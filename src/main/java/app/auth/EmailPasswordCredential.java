package app.auth;

public final class EmailPasswordCredential extends ProviderCredential {
    /**
     * The first argument becomes the identifier; the second goes to the superclass constructor.
     */
    public EmailPasswordCredential(@r.o0_2 String str, @r.o0_2 String str2) {
        super(str, str2);
    }
}
