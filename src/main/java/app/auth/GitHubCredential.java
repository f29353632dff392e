package app.auth;

public class GitHubCredential extends ProviderCredential {
    /**
     * The first argument is stored as the identifier; the second is passed to the superclass.
     */
    public GitHubCredential(@r.o0_2 String str, @r.o0_2 String str2) {
        super(str, str2);
    }
}
