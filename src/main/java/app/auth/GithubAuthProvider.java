package app.auth;

import r.o0_2;

public class GithubAuthProvider {
    @o0_2
    public static final String GITHUB_SIGN_IN_METHOD = "github.com";
    @o0_2
    public static final String PROVIDER_ID = "github.com";

    private GithubAuthProvider() {
    }

    /**
     * Every call wraps the token in a new GithubAuthCredential.
     */
    @o0_2
    public static AuthCredential getCredential(@o0_2 String token) {
        return new GithubAuthCredential(token);
    }

}
