/*
 * A static factory in which getCredential wraps a server auth code in a PlayGamesAuthCredential,
 * and the private constructor prevents instances.
 */
package app.auth;

public class PlayGamesAuthProvider {
    @androidx.annotation.NonNull
    public static final String PROVIDER_ID = "playgames.google.com";
    @androidx.annotation.NonNull
    public static final String SIGN_IN_METHOD = "playgames.google.com";

    @androidx.annotation.NonNull
    public static AuthCredential getCredential(@androidx.annotation.NonNull String str) {
        // A null or empty code throws from the credential constructor's check.
        return new PlayGamesAuthCredential(str);
    }

    private PlayGamesAuthProvider() {
    }
}
