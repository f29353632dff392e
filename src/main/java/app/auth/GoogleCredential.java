package app.auth;

public class GoogleCredential extends ProviderCredential {
    /**
     * Same argument order as ProviderCredential: identifier first, then the superclass value.
     */
    public GoogleCredential(@r.o0_2 String str, @r.o0_2 String str2) {
        super(str, str2);
    }
}
