package app.auth;

public class ProviderCredential extends ob0.p_2 {
    /**
     * Set once in the constructor and never changed afterwards.
     */
    private final String identifier;

    public ProviderCredential(@r.o0_2 String str, @r.o0_2 String str2) {
        super(str2);
        this.identifier = v50.z_2.l(str);
    }

    @r.o0_2
    public String getIdentifier() {
        return this.identifier;
    }
}
