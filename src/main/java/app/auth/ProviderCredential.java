package app.auth;

public class ProviderCredential extends ob0.p_2 {
    /**
     * Set once in the constructor and never changed afterwards.
     */
    private final String identifier;

    public ProviderCredential(@androidx.annotation.NonNull String str, @androidx.annotation.NonNull String str2) {
        super(str2);
        this.identifier = v50.z_2.l(str);
    }

    @androidx.annotation.NonNull
    public String getIdentifier() {
        return this.identifier;
    }
}
