/*
 * An abstract credential whose subclasses must supply an access token, an ID token and a secret,
 * each of which may be null.
 */
package app.auth;

public abstract class OAuthCredential extends AuthCredential {
    @androidx.annotation.Nullable
    public abstract String getAccessToken();

    @androidx.annotation.Nullable
    public abstract String getIdToken();

    @androidx.annotation.Nullable
    public abstract String getSecret();
}
