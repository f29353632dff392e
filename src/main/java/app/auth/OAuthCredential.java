package app.auth;

/**
 * Each getter may return null, so callers must check before use.
 */
public abstract class OAuthCredential extends AuthCredential {
    @r.q0_2
    public abstract String getAccessToken();

    @r.q0_2
    public abstract String getIdToken();

    @r.q0_2
    public abstract String getSecret();
}
