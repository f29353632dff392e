/*
 * Exposes the github.com identifiers and builds a credential from a token; a null or empty token
 * fails in the GithubAuthCredential constructor.
 */
package app.auth;

import androidx.annotation.NonNull;

public class GithubAuthProvider {
    @NonNull
    public static final String GITHUB_SIGN_IN_METHOD = "github.com";
    @NonNull
    public static final String PROVIDER_ID = "github.com";

    private GithubAuthProvider() {
    }

    @NonNull
    public static AuthCredential getCredential(@NonNull String token) {
        return new GithubAuthCredential(token);
    }

}
