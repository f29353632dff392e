/*
 * A static factory in which getCredential wraps a token in a FacebookAuthCredential, and the
 * private constructor prevents instances.
 */
package app.auth;

public class FacebookAuthProvider {
    @androidx.annotation.NonNull
    public static final String PROVIDER_ID = "facebook.com";
    @androidx.annotation.NonNull
    public static final String SIGN_IN_METHOD = "facebook.com";

    @androidx.annotation.NonNull
    public static AuthCredential getCredential(@androidx.annotation.NonNull String str) {
        // A null or empty token throws from the credential constructor's check.
        return new FacebookAuthCredential(str);
    }

    private FacebookAuthProvider() {
    }
}
